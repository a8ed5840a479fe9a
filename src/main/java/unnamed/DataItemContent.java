/*
 * Renders one row of a list of ItemInfo entries per call, given the item scope, the index, a
 * composer and change flags. The two switch branches do the same work. They differ only in group
 * and lambda keys, in the kind passed on to ItemTitleContent, ItemClickAction and
 * ItemStatsContent, and in the MutableState cast of selectedIndex in the default branch. Each row
 * gets a title, a subtitle chosen by isBackup and a selected flag matched against selectedIndex.
 * It also gets a click action kept in the composer's remembered slot, and a remaining-amount badge
 * when remainingMillis is positive.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DataItemContent implements IndexedAction {
    /**
     * Zero selects the first branch; any other value selects the default branch.
     */
    public final int kind;
    public final List items;
    public final ActionHandler onAction;
    /**
     * Its sign decides whether a badge is built; a positive value is also passed to
     * formatGigabytes for the badge text.
     */
    public final long remainingMillis;
    /**
     * Supplies highlightColor and highlightBackground for the badge and is handed to
     * ItemStatsContent.
     */
    public final AppColors stats;
    /**
     * Holds an item id, not a list position, because rows compare itemInfo.id against it.
     */
    public final IntState selectedIndex;

    public DataItemContent(List items, ActionHandler onAction, long remainingMillis, AppColors stats, IntState selectedIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.remainingMillis = remainingMillis;
        this.stats = stats;
        this.selectedIndex = selectedIndex;
    }

    @Override // unnamed.IndexedAction
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) scope;
                int iIntValue = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int iIntValue2 = ((Number) changedArg).intValue();
                // When neither bit of 6 is set, 4 or 2 is filled in from composer.changed(itemScope).
                // Mask 48 is handled the same way for the index, using 32 or 16.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // The second argument is false only when the bits of 147 equal exactly 146. For
                // example, flags 146 (bits 2, 16 and 128 set, bit 0 clear) give false, while 20
                // (bits 4 and 16) gives true.
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    // The index comes straight from the caller, so an index outside items makes
                    // List.get throw IndexOutOfBoundsException.
                    ItemInfo itemInfo = (ItemInfo) this.items.get(iIntValue);
                    // This group is closed by endGroup at the end of the branch; the default
                    // branch uses a different key.
                    composer.startReplaceGroup(546399276);
                    ComposableContent content = Checks.composableLambda(1854694784, new ItemTitleContent(itemInfo, 0), composer);
                    String title = itemInfo.title;
                    // Only isBackup picks the subtitle, and backup rows are also made disabled
                    // through enabled below.
                    String subtitle = itemInfo.isBackup ? "переключись, если основные точки работают нестабильно" : "гигабайты закончились — докупи в кабинете";
                    boolean selected = itemInfo.id == ((Number) this.selectedIndex.getValue()).intValue();
                    boolean enabled = !itemInfo.isBackup;
                    ActionHandler action = this.onAction;
                    // Non-short-circuit | makes both change checks run on every pass.
                    boolean changed = composer.changed(action) | composer.changedInstance(itemInfo);
                    Object remembered = composer.rememberedValue();
                    // A new ItemClickAction is built only when the handler or item changed or
                    // nothing is remembered yet; otherwise the stored one is reused.
                    if (changed || remembered == EmptyMarker.EMPTY) {
                        remembered = new ItemClickAction(action, itemInfo, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    long remaining = this.remainingMillis;
                    // Example: zero or a negative value gives an empty list. A positive value
                    // gives one segment, "осталось " plus formatGigabytes(remaining), in the
                    // highlight text and background colors.
                    List badges = remaining > 0 ? CollectionsKt.listOf(new TextSegment("осталось ".concat(VpnScreensKt.formatGigabytes(remaining)), new ColorValue(this.stats.highlightColor), new ColorValue(this.stats.highlightBackground))) : CollectionsKt.emptyList();
                    VpnScreensKt.ServerRow(content, title, subtitle, selected, false, enabled, onClick, badges, null, null, null, Checks.composableLambda(-1759128616, new ItemStatsContent(itemInfo, this.stats, 0), composer), composer, 6, 1808);
                    composer.endGroup(false);
                } else {
                    // Taken when composer.shouldExecute returns false. Nothing is built for this item.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0, with its own keys, kind 1 for the helper classes and
            // selectedIndex read through a MutableState cast.
            default:
                ItemScope itemScope2 = (ItemScope) scope;
                int iIntValue3 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int iIntValue4 = ((Number) changedArg).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    ItemInfo itemInfo2 = (ItemInfo) this.items.get(iIntValue3);
                    composer2.startReplaceGroup(362373973);
                    ComposableContent content2 = Checks.composableLambda(-1306574601, new ItemTitleContent(itemInfo2, 1), composer2);
                    String title2 = itemInfo2.title;
                    String subtitle2 = itemInfo2.isBackup ? "переключись, если основные точки работают нестабильно" : "гигабайты закончились — докупи в кабинете";
                    // Throws ClassCastException if selectedIndex is not a MutableState, whereas
                    // case 0 reads it as IntState.
                    boolean selected2 = itemInfo2.id == ((Number) ((MutableState) this.selectedIndex).getValue()).intValue();
                    boolean enabled2 = !itemInfo2.isBackup;
                    ActionHandler action2 = this.onAction;
                    boolean changed2 = composer2.changed(action2) | composer2.changedInstance(itemInfo2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == EmptyMarker.EMPTY) {
                        remembered2 = new ItemClickAction(action2, itemInfo2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Action onClick2 = (Action) remembered2;
                    long remaining2 = this.remainingMillis;
                    List badges2 = remaining2 > 0 ? CollectionsKt.listOf(new TextSegment("осталось ".concat(VpnScreensKt.formatGigabytes(remaining2)), new ColorValue(this.stats.highlightColor), new ColorValue(this.stats.highlightBackground))) : CollectionsKt.emptyList();
                    VpnScreensKt.ServerRow(content2, title2, subtitle2, selected2, false, enabled2, onClick2, badges2, null, null, null, Checks.composableLambda(1082195791, new ItemStatsContent(itemInfo2, this.stats, 1), composer2), composer2, 6, 1808);
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
