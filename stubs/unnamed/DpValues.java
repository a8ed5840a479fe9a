package unnamed;

// Stand-in for rounded-corner shapes by dp (outside code).
public final class DpValues {
    public static final ShapeSpec CornerRadius = RoundedShapes.rounded(12);
    public static final ShapeSpec ROUNDED = CornerRadius;

    private DpValues() { }

    public static ShapeSpec dp(float dp) {
        return RoundedShapes.rounded(dp);
    }
}
