package unnamed;

// Stand-in for Compose UI's Color (outside code): sRGB ARGB packed in the high 32 bits; Unspecified is 16.
public final class ColorValue {
    public static final long Unspecified = 16L;
    public static final long BLACK = UiKt.colorOf(0xFF000000L);
    public static final long WHITE = UiKt.colorOf(0xFFFFFFFFL);
    public static final long BASE = BLACK;
    public static final int HASH_SEED = 31;
    public static final int DEFAULT_BITS = Long.hashCode(Unspecified);
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return ((color >>> 32 & 0xFFFFFFL) | a << 24) << 32;
    }

    public static boolean same(long a, long b) { return a == b; }
    public static boolean equalsColor(long a, long b) { return a == b; }

    public static String describe(long color) {
        if (color == Unspecified) return "Color.Unspecified";
        long argb = color >>> 32;
        // Unlike Compose's Color.toString, which appends the colour space name after the alpha,
        // this format stops at the four components.
        return String.format(java.util.Locale.ROOT, "Color(%.4f, %.4f, %.4f, %.4f)",
                (argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f, (argb >> 24 & 255) / 255f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
