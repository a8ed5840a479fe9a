package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

// Stand-in for com.google.zxing.LuminanceSource (outside code): greyscale bytes of an image.
// It is a real LuminanceSource, so ZXing's own readers can read any PixelSource.
public abstract class PixelSource extends LuminanceSource {
    public final int width;
    public final int height;

    // The last two arguments are the compiler's constructor-merge arguments and carry nothing.
    public PixelSource(int width, int height, int unusedFlags, byte unusedMarker) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    // All rows, width * height bytes
    public abstract byte[] readAll();

    // Row y, in buffer when it is big enough
    public abstract byte[] readRow(byte[] buffer, int y);

    public abstract boolean isOpaque();

    public abstract PixelSource copy();

    @Override
    public final byte[] getMatrix() {
        return readAll();
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        return readRow(row, y);
    }

    // Greyscale of ARGB pixels (as Bitmap.getPixels gives them), row by row.
    public static PixelSource fromArgb(int width, int height, int[] argb) {
        int[] pixels = argb.clone();
        RGBLuminanceSource luminance = new RGBLuminanceSource(width, height, pixels);
        return new PixelSource(width, height, 0, (byte) 0) {
            @Override
            public byte[] readAll() {
                return luminance.getMatrix();
            }

            @Override
            public byte[] readRow(byte[] buffer, int y) {
                return luminance.getRow(y, buffer);
            }

            @Override
            public boolean isOpaque() {
                for (int pixel : pixels) {
                    if (pixel >>> 24 != 0xff) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public PixelSource copy() {
                return fromArgb(width, height, pixels);
            }
        };
    }
}
