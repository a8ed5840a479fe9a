package unnamed;

import kotlin.Unit;

// Stand-in for Material3's drag handle restart lambda: re-runs dragHandle with the resolved arguments (outside code).
public final class DragHandleRestart implements ComposableSlot {
    private final BottomSheetDefaults owner;
    private final UiModifier modifier;
    private final float width;
    private final float height;
    private final SurfaceShape shape;
    private final long color;
    private final int changed;

    public DragHandleRestart(BottomSheetDefaults owner, UiModifier modifier, float width, float height, SurfaceShape shape, long color, int changed) {
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.dragHandle(modifier, width, height, shape, color, (UiComposer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
