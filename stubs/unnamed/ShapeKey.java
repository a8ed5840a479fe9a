package unnamed;

// Stand-in for Material3's ShapeKeyTokens (outside code).
public enum ShapeKey {
    CornerExtraLargeTop
}
