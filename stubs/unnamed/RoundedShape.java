package unnamed;

// Stand-in for Compose foundation's RoundedCornerShape (outside code).
public final class RoundedShape implements SurfaceShape {
    public final float cornerDp;

    public RoundedShape(float cornerDp) {
        this.cornerDp = cornerDp;
    }
}
