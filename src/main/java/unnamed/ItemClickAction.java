package unnamed;

import kotlin.Unit;

/** A location row click: hands the row's location to the list's handler. */
public final class ItemClickAction implements Action, Action0 {
    public final ActionHandler onAction;
    public final ItemInfo itemInfo;
    public final int kind;

    public ItemClickAction(ActionHandler onAction, ItemInfo itemInfo, int kind) {
        this.onAction = onAction;
        this.itemInfo = itemInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.onAction.invoke(this.itemInfo);
        return Unit.INSTANCE;
    }
}
