package unnamed;

// Stand-in for Compose UI's SemanticsPropertyReceiver; same as SemanticsScope (outside code).
public interface SemanticsReceiver extends SemanticsScope {
    default void set(SemanticsEntry key, Object value) {
        put(key, value);
    }
}
