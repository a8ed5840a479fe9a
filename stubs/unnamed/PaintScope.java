package unnamed;

// Stand-in for Compose UI's DrawScope (outside code): size and rectangles; an implementation decides what drawing means.
public interface PaintScope {
    /** Packed size: width float bits high, height float bits low. */
    long getSize();

    void rect(long color, long topLeft, long size);

    /** drawRect$default: mask bit 1 defaults topLeft to 0, bit 2 defaults size to the remaining area. */
    static void drawRect(PaintScope scope, long color, long topLeft, long size, float alpha, int mask) {
        if ((mask & 2) != 0) topLeft = 0L;
        if ((mask & 4) != 0) {
            long whole = scope.getSize();
            float w = Float.intBitsToFloat((int) (whole >>> 32)) - Float.intBitsToFloat((int) (topLeft >>> 32));
            float h = Float.intBitsToFloat((int) whole) - Float.intBitsToFloat((int) topLeft);
            size = ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
        }
        scope.rect(color, topLeft, size);
    }
}
