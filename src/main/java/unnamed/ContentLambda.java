package unnamed;

/**
 * Holds every argument for ContentLayout.render, so the slot can later be invoked with only a
 * composer.
 */
public final class ContentLambda implements ComposableSlot {
    public final Action content;
    public final UiModifier shape;
    public final BorderStyle border;
    public final float elevation;
    public final boolean enabled;
    public final ColorScheme colors;
    public final long startOffset;
    public final long endOffset;
    public final float thickness;
    public final long duration;
    public final ComposableSlot startIcon;
    public final ComposableSlot endIcon;
    public final PaddingSpec padding;
    public final ComposableContent flags;

    public ContentLambda(Action action, UiModifier shape, BorderStyle border, float f, boolean z, ColorScheme colors, long j, long j2, float f2, long j3, ComposableSlot startIcon, ComposableSlot endIcon, PaddingSpec padding, ComposableContent flags, int defaults) {
        this.content = action;
        this.shape = shape;
        this.border = border;
        this.elevation = f;
        this.enabled = z;
        this.colors = colors;
        this.startOffset = j;
        this.endOffset = j2;
        this.thickness = f2;
        this.duration = j3;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer settings = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = Integers.mergeFlags(7);
        ContentLayout.render(this.content, this.shape, this.border, this.elevation, this.enabled, this.colors, this.startOffset, this.endOffset, this.thickness, this.duration, this.startIcon, this.endIcon, this.padding, this.flags, settings, changed);
        return Unit.INSTANCE;
    }
}
