/*
 * Reads the current ping results from UiTasks.pings on each invocation. It passes them, with this
 * row's location and colors, to ComposeLambda2, which draws the badge.
 */
package unnamed;

/** A location row's trailing content: its ping or status badge. */
public final class ItemStatsContent implements ComposableSlot {
    public final ItemInfo itemInfo;
    public final AppColors colors;
    public final int kind;

    public ItemStatsContent(ItemInfo itemInfo, AppColors colors, int kind) {
        this.itemInfo = itemInfo;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Object pings = Ui.collect(c, UiTasks.pings).getValue();
        return new ComposeLambda2(pings, this.itemInfo, this.colors, 8).invoke(c, 0);
    }
}
