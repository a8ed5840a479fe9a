package unnamed;

// Stand-in for Compose UI's innermost-of VerticalRuler (outside code).
public final class VerticalRulerSet {
    public final RulerLine[] rulers;
    public final int side;

    public VerticalRulerSet(RulerLine[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }
}
