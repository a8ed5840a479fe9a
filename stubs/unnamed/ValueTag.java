package unnamed;

// Stand-in for a library lambda-group value selected by kind (outside code).
public final class ValueTag {
    public final int kind;

    public ValueTag(int kind) {
        this.kind = kind;
    }
}
