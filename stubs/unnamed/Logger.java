package unnamed;

// Stand-in for Compose's precondition helpers (outside code).
public final class Logger {
    private Logger() { }

    public static void log(String message) { System.err.println(message); }
    public static void illegalState(String message) { throw new IllegalStateException(message); }
    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
    public static void outOfBounds(String message) { throw new IndexOutOfBoundsException(message); }
}
