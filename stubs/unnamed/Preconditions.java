package unnamed;

// Stand-in for Compose's precondition helpers (outside code).
public final class Preconditions {
    private Preconditions() { }

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }
}
