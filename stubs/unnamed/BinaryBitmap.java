package unnamed;

import com.google.zxing.common.HybridBinarizer;

// Stand-in for com.google.zxing.BinaryBitmap (outside code): a PixelSource turned black and white
// by ZXing's HybridBinarizer.
public final class BinaryBitmap {
    public final com.google.zxing.BinaryBitmap bitmap;

    /**
     * Takes a pixel source and always applies HybridBinarizer, whereas ZXing's BinaryBitmap takes
     * the Binarizer itself.
     */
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
}
