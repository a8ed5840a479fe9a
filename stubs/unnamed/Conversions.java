package unnamed;

// Stand-in for library outlines: ui-text's Typeface style of a weight and style, IntSize.toSize (outside code).
public final class Conversions {
    private Conversions() {
    }

    /** BOLD from weight 600 up, ITALIC for font style 1. */
    public static int styleOf(int fontStyle, FontWeights weight) {
        boolean bold = weight.weight >= 600;
        boolean italic = fontStyle == 1;
        return bold && italic ? 3 : bold ? 1 : italic ? 2 : 0;
    }

    public static long toSize(long intSize) {
        float w = (int) (intSize >> 32);
        float h = (int) intSize;
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }
}
