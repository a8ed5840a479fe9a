package unnamed;

// Stand-in for Compose UI's Shape (outside code): a rounded rectangle by corner radius in dp (0 = rectangle), or a circle.
public final class ShapeSpec {
    public static final ShapeSpec RECTANGLE = new ShapeSpec(0, false);
    public static final ShapeSpec CIRCLE = new ShapeSpec(0, true);
    public final float cornerDp;
    public final boolean circle;

    public ShapeSpec(float cornerDp, boolean circle) {
        this.cornerDp = cornerDp;
        this.circle = circle;
    }
}
