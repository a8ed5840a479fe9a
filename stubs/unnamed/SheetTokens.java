package unnamed;

// Stand-in for Material3's SheetBottomTokens (dp values) (outside code).
public final class SheetTokens {
    public static final ShapeKey containerShape = ShapeKey.CornerExtraLargeTop;
    public static final float containerElevation = 1f;
    /**
     * A colour name, not a scheme token.
     */
    public static final String dragHandleColor = "OnSurfaceVariant";
    public static final float dragHandleWidth = 32f;
    public static final float dragHandleHeight = 4f;

    private SheetTokens() {
    }
}
