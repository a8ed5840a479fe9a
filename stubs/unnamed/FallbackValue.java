package unnamed;

// Stand-in for a library lambda-group value selected by kind (outside code).
public final class FallbackValue {
    public final int kind;

    public FallbackValue(int kind) {
        this.kind = kind;
    }
}
