package unnamed;

// Stand-in for Material3's Shapes (outside code).
public final class ShapeScheme {
    public final RoundedShape extraLarge = new RoundedShape(28f);
}
