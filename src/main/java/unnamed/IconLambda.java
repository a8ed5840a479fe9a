/*
 * Stores the arguments for IconLayout.render and replays them when invoked with a composer. The
 * changed mask it forwards is built from the stored bits, not from the incoming argument.
 */
package unnamed;

import kotlin.Unit;

public final class IconLambda implements ComposableSlot {
    public final IconState state;
    public final UiModifier shape;
    public final float progress;
    public final ColorScheme colors;
    public final long startOffset;
    public final long endOffset;
    public final float minSize;
    public final float maxSize;
    public final ComposableContent modifier;
    /**
     * OR'd with 1 before mergeFlags in invoke; for example, bits 4 becomes 5.
     */
    public final int bits;

    public IconLambda(IconState state, UiModifier shape, float progress, ColorScheme colors, long startOffset, long endOffset, float minSize, float maxSize, ComposableContent modifier, int bits) {
        this.state = state;
        this.shape = shape;
        this.progress = progress;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.modifier = modifier;
        this.bits = bits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int start = Integers.mergeFlags(this.bits | 1);
        IconLayout.render(this.state, this.shape, this.progress, this.colors, this.startOffset, this.endOffset, this.minSize, this.maxSize, this.modifier, composer, start);
        return Unit.INSTANCE;
    }
}
