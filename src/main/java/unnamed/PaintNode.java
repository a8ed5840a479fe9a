/*
 * Extends ActionNode with a brush that configure writes into the semantics receiver under
 * KeyRegistry.NODE_KEY.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class PaintNode extends ActionNode {
    /**
     * Read on each configure call, so a new assignment changes what later calls dispatch.
     */
    public BrushValue brush;

    public PaintNode(InputSource modifier, IndicationSpec style, boolean align, boolean left, String label, RoleSpec role, Action action) {
        super(modifier, style, align, left, label, role, action);
    }

    @Override
    public final void configure(SemanticsReceiver drawScope) {
        BrushValue localBrush = this.brush;
        KProperty[] props = PropertyTable.PROPERTIES;
        AccessibilityKey key = KeyRegistry.NODE_KEY;
        KProperty prop = PropertyTable.PROPERTIES[24];
        key.dispatch(drawScope, localBrush);
    }
}
