package unnamed;

// Stand-in for Compose UI's SemanticsPropertyKey (outside code).
public final class SemanticsEntry {
    public final String name;

    public SemanticsEntry(String name) {
        this.name = name;
    }

    public void set(SemanticsScope scope, Object value) {
        scope.put(this, value);
    }
}
