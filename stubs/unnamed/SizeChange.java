package unnamed;

// Stand-in for Compose UI's DpSize boxed (width and height float bits packed) (outside code).
public final class SizeChange {
    public final long value;

    public SizeChange(long value) {
        this.value = value;
    }
}
