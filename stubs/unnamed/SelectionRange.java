package unnamed;

// Stand-in for Compose UI's TextRange boxed (outside code).
public final class SelectionRange {
    public final long value;

    public SelectionRange(long value) {
        this.value = value;
    }
}
