package unnamed;

// Stand-in for Compose UI's innermost-of HorizontalRuler (outside code).
public final class HorizontalRulerSet {
    public final RulerLine[] rulers;
    public final int side;

    public HorizontalRulerSet(RulerLine[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }
}
