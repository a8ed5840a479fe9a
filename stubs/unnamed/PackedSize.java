package unnamed;

// Stand-in for Compose's packed Offset/IntSize equality (outside code).
public final class PackedSize {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
