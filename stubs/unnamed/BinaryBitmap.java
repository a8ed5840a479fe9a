package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

// Stand-in for com.google.zxing.BinaryBitmap (outside code): a PixelSource turned black and white
// by ZXing's HybridBinarizer.
public final class BinaryBitmap {
    public final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(PixelSource source) {
        this.bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        try {
            com.google.zxing.common.BitArray bits = bitmap.getBlackRow(y, row != null ? row.bits : null);
            return row != null && row.bits == bits ? row : new BitArray(bits);
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // Reads a QR code with ZXing's QR reader. For light modules on a dark ground, decode
    // new BinaryBitmap(new InvertedImage(source)) instead.
    public Result decodeQrCode() throws NotFoundException, ChecksumException, FormatException {
        try {
            com.google.zxing.Result found = new QRCodeReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            Result result = new Result(found.getText(), found.getRawBytes(), found.getResultPoints(), BarcodeFormat.QR_CODE);
            result.putAllMetadata(found.getResultMetadata());
            return result;
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getNotFoundInstance();
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.getChecksumInstance();
        } catch (com.google.zxing.FormatException e) {
            throw FormatException.getFormatInstance();
        }
    }
}
