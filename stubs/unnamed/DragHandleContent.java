package unnamed;

import kotlin.Unit;

// Stand-in for Material3's drag handle content: an empty box of the handle's size (outside code).
public final class DragHandleContent implements ComposableSlot {
    public final float width;
    public final float height;

    public DragHandleContent(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.leaf((ComposeContext) composer, "box", null, null);
        return Unit.INSTANCE;
    }
}
