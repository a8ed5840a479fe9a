package unnamed;

// Stand-in for Compose UI's Density (outside code).
public interface DensityScale {
    float getDensity();

    /** Size (px, float bits packed) to DpSize; an unspecified size stays unspecified. */
    default long toDpSize(long size) {
        if (size == 0x7fc000007fc00000L) {
            return size;
        }
        float w = Float.intBitsToFloat((int) (size >> 32)) / getDensity();
        float h = Float.intBitsToFloat((int) size) / getDensity();
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }
}
