/*
 * Two constructors build the same slot. The long one fills every final field. The three-argument
 * one fills them with nulls and zeros, then sets kind to the given value and stores a and b.
 * invoke checks kind to pick its branch.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds every argument for ContentLayout.render, so the slot can later be invoked with only a
 * composer. Built with (kind, a, b) it is instead an app body that ThemeLocals.content runs.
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
    /**
     * Stays -1 after the long constructor. A value of 0 or more, set by the three-argument
     * constructor, sends invoke to ThemeLocals.content instead of ContentLayout.render.
     */
    public int kind = -1;
    public Object a, b;

    public ContentLambda(int kind, Object a, Object b) {
        // Delegating first gives every final field one assignment (null, false or zero), because
        // finals cannot be set again afterwards. The trailing 0 is the defaults argument, which is
        // not stored.
        this(null, null, null, 0f, false, null, 0L, 0L, 0f, 0L, null, null, null, null, 0);
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /**
     * The defaults argument is accepted but kept in no field.
     */
    public ContentLambda(Action action, UiModifier shape, BorderStyle border, float elevation, boolean enabled, ColorScheme colors, long startOffset, long endOffset, float thickness, long duration, ComposableSlot startIcon, ComposableSlot endIcon, PaddingSpec padding, ComposableContent flags, int defaults) {
        this.content = action;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.enabled = enabled;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.thickness = thickness;
        this.duration = duration;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This check comes before changedArg is unboxed, so on this branch changedArg is never
        // cast and may be any object.
        if (this.kind >= 0) return ThemeLocals.content(this, composer);
        ((Integer) changedArg).intValue();
        // The changed mask passed on is derived from the constant 7, not from the incoming
        // changedArg.
        int changed = Integers.mergeFlags(7);
        ContentLayout.render(this.content, this.shape, this.border, this.elevation, this.enabled, this.colors, this.startOffset, this.endOffset, this.thickness, this.duration, this.startIcon, this.endIcon, this.padding, this.flags, composer, changed);
        return Unit.INSTANCE;
    }
}
