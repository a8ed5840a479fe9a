package unnamed;

// Stand-in for Material3's LocalShapes (outside code).
public final class ShapeLocals {
    public static final Object SCHEME = new Object();

    private ShapeLocals() {
    }
}
