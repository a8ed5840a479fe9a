/*
 * Wraps another PixelSource and returns its bytes inverted as 255 minus each unsigned value,
 * keeping the source's dimensions and opacity.
 */
package unnamed;

public final class InvertedImage extends PixelSource {

    public final PixelSource source;

    public InvertedImage(PixelSource pixelSource) {
        super(pixelSource.width, pixelSource.height, 0, (byte) 0);
        this.source = pixelSource;
    }

    @Override
    public final byte[] readAll() {
        byte[] readAll = this.source.readAll();
        int size = this.width * this.height;
        byte[] inverted = new byte[size];
        for (int index = 0; index < size; index++) {
            // Masking with 255 reads the byte as unsigned first, so 16 becomes 239 and byte -1
            // (255) becomes 0.
            inverted[index] = (byte) (255 - (readAll[index] & 255));
        }
        return inverted;
    }

    @Override
    public final byte[] readRow(byte[] buffer, int row) {
        // Inverts the source's returned row in place, over its first width bytes.
        byte[] readRow = this.source.readRow(buffer, row);
        for (int index = 0; index < this.width; index++) {
            readRow[index] = (byte) (255 - (readRow[index] & 255));
        }
        return readRow;
    }

    @Override
    public final boolean isOpaque() {
        return this.source.isOpaque();
    }

    @Override
    public final PixelSource copy() {
        return new InvertedImage(this.source.copy());
    }
}
