package unnamed;

import com.google.zxing.ResultPoint;

import java.util.HashMap;
import java.util.Map;

// Stand-in for com.google.zxing.Result (outside code): the decoded text and where it was found.
public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public Map<Object, Object> resultMetadata;

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    public void putAllMetadata(Map<?, ?> metadata) {
        if (metadata == null) {
            return;
        }
        // This stub copies the metadata into a new HashMap, while ZXing's Result keeps the first
        // map it is given.
        if (resultMetadata == null) {
            resultMetadata = new HashMap<>();
        }
        resultMetadata.putAll(metadata);
    }
}
