package unnamed;

/** A location row's leading content: the country flag of the location. */
public final class ItemTitleContent implements ComposableSlot {
    public final ItemInfo itemInfo;
    public final int kind;

    public ItemTitleContent(ItemInfo itemInfo, int kind) {
        this.itemInfo = itemInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.leaf((ComposeContext) composer, "flag:" + this.itemInfo.cc, null, null);
        return Unit.INSTANCE;
    }
}
