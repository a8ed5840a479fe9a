package unnamed;

// Stand-in for Compose UI's SemanticsPropertyReceiver (outside code): takes semantics entries.
public interface SemanticsScope {
    void put(SemanticsEntry key, Object value);
}
