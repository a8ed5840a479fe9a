package unnamed;

// Stand-in for Compose UI's IntSize boxed (outside code).
public final class SizeSnapshot {
    public final long value;

    public SizeSnapshot(long value) {
        this.value = value;
    }
}
