package unnamed;

// Stand-in for Compose UI's ViewConfiguration (a timeout) (outside code).
public interface TimeSource {
    long timeoutMillis();
}
