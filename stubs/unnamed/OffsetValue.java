package unnamed;

// Stand-in for Compose UI's Offset: x and y float bits packed in a long (outside code).
public final class OffsetValue {
    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }

    public static long combine(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static boolean equalsOffset(long a, long b) {
        return a == b;
    }

    public static String toText(long packed) {
        if ((packed & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        return "Offset(" + Math.round(Float.intBitsToFloat((int) (packed >> 32)) * 10) / 10f + ", " + Math.round(Float.intBitsToFloat((int) packed) * 10) / 10f + ")";
    }
}
