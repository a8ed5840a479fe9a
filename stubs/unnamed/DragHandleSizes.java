package unnamed;

// Stand-in for Material3's DragHandleVerticalPadding (dp) (outside code).
public final class DragHandleSizes {
    public static final float verticalPadding = 22f;

    private DragHandleSizes() {
    }
}
