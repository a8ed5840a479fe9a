package unnamed;

/**
 * Draw node that paints its content and then a circle over its full size in the base colour. The
 * circle uses alpha 0.3 while pressed and 0.1 when hovered or focused, with no circle otherwise.
 * onAttach launches a PressCoroutine for this node on the node's coroutine scope.
 */
public final class PressIndicatorNode extends BaseNode
        implements Tracker {

    public final InteractionSource interactionSource;
    public boolean pressed;
    public boolean hovered;
    public boolean focused;

    public PressIndicatorNode(InteractionSource source) {
        this.interactionSource = source;
    }

    public @Override final void draw(DrawScope context) {
        context.drawContent();
        DrawContext drawContext = context.context;
        // Pressed takes precedence, so at most one circle is drawn per frame.
        if (pressed) {
            DrawContext.drawCircle(context,
                    ColorValue.withAlpha(ColorValue.BASE, 0.3f),
                    0L, drawContext.size(), 0.0f, 122);
        } else if (hovered || focused) {
            DrawContext.drawCircle(context,
                    ColorValue.withAlpha(ColorValue.BASE, 0.1f),
                    0L, drawContext.size(), 0.0f, 122);
        }
    }

    public @Override final void onAttach() {
        CoroutineUtils.launch(coroutineScope(), null, new PressCoroutine(this, null, 2), 3);
    }

}
