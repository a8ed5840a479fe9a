package unnamed;

// Stand-in for foundation's RoundedCornerShape and CircleShape (outside code).
public final class RoundedShapes {
    public static final ShapeSpec CIRCLE = ShapeSpec.CIRCLE;

    private RoundedShapes() { }

    public static ShapeSpec rounded(float dp) {
        return new ShapeSpec(dp, false);
    }
}
