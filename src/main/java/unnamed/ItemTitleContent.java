/*
 * Runs CountryFlagDrawer on a canvas that only counts rectangles, with a reported size of 24 by
 * 16. It then emits one leaf tagged with the country code and that count.
 */
package unnamed;

import kotlin.Unit;

/** A location row's leading content: its country flag, drawn by CountryFlagDrawer. */
public final class ItemTitleContent implements ComposableSlot {
    public final ItemInfo itemInfo;
    public final int kind;

    public ItemTitleContent(ItemInfo itemInfo, int kind) {
        this.itemInfo = itemInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int[] rects = {0};
        PaintScope canvas = new PaintScope() {
            @Override
            public long getSize() {
                // The width 24 and the height 16 are packed as raw float bits, width in the high
                // 32 bits and height in the low 32.
                return (long) Float.floatToRawIntBits(24f) << 32 | Float.floatToRawIntBits(16f) & 0xffffffffL;
            }

            @Override
            public void rect(long color, long topLeft, long size) {
                rects[0]++;
            }
        };
        // A null country code is drawn and tagged as an empty string instead of throwing.
        String cc = this.itemInfo.cc != null ? this.itemInfo.cc : "";
        new CountryFlagDrawer(cc, 3).handle(canvas);
        Ui.leaf((ComposeContext) composer, "flag:" + cc + ":" + rects[0], null, null);
        return Unit.INSTANCE;
    }
}
