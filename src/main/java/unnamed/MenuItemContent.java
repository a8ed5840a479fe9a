/*
 * Emits one text leaf with the provider's name. The leaf is marked checked only when this item's
 * code equals the value held in the shared selected state.
 */
package unnamed;

import kotlin.Unit;

/** A DNS menu item's label; the current choice is checked. */
public final class MenuItemContent implements ComposableSlot {
    public final String name;
    public final String code;
    public final AppColors colors;
    public final WritableState selected;
    public final int kind;

    public MenuItemContent(String name, String code, AppColors colors, WritableState selected, int kind) {
        this.name = name;
        this.code = code;
        this.colors = colors;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Calling equals on this.code, not on the state's value, means a null selection leaves the
        // item unchecked rather than throwing.
        Ui.leaf((ComposeContext) composer, "text", this.name, null).checked = this.code.equals(this.selected.getValue());
        return Unit.INSTANCE;
    }
}
