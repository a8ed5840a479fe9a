package unnamed;

// Stand-in for the Compose runtime's throwIllegalStateException (outside code).
public final class CheckFailures {
    private CheckFailures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
