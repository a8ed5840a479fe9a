/*
 * A composable slot with two bodies, picked by the variant that the constructor sets. Variant 0
 * (list constructor) shows an auto-select card over a list of selectable items. Variant 1 (map
 * constructor) lays out one toggle label per fixed category group inside a flow row. items,
 * onSelect and onAction are stored as Object and cast in invoke according to variant, so their
 * runtime types depend on which constructor ran. Both bodies skip their group when the composer
 * says nothing changed. Both cache click handlers through rememberedValue/updateRememberedValue so
 * the handlers are rebuilt only when their inputs change.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BankMenuContent implements ComposableSlot3 {
    /**
     * 0 for the list constructor, 1 for the map constructor; invoke sends anything other than 0 to
     * the map body.
     */
    public final int variant;
    public final Object items;
    public final Object onSelect;
    public final StateValue selectedIndex;
    public final AppColors theme;
    public final Object onAction;

    public BankMenuContent(List items, ActionHandler onSelect, StateValue selectedIndex, AppColors theme, ActionHandler onAction) {
        this.variant = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.theme = theme;
        this.onAction = onAction;
    }

    /**
     * Parameter order differs from the list constructor, and here onAction and selectedIndex are
     * both mutable states.
     */
    public BankMenuContent(AppColors theme, Map items, CategorySelection onSelect, MutableStateValue onAction, MutableStateValue selectedIndex) {
        this.variant = 1;

        this.theme = theme;
        this.items = items;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                List items = (List) this.items;
                ActionHandler onSelect = (ActionHandler) this.onSelect;
                ActionHandler onAction = (ActionHandler) this.onAction;
                ItemScope item = (ItemScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Bit 0 of the changed flags and whether (flags & 17) != 16 decide whether the
                // body runs. For example, flags of 16 pass false as the second argument; when
                // shouldRun returns false the group is skipped.
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    StateValue selectedIndex = this.selectedIndex;
                    // auto-select is on unless the selected id is among the items
                    boolean autoSelected = true;
                    // -1 means no selection, and an empty list also leaves autoSelected true.
                    // Example: selected id 3 with item ids [1, 3] gives false; selected id 5 gives
                    // true.
                    if (((Number) selectedIndex.getValue()).intValue() != -1 && !items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            if (((SelectableItem) iterator.next()).id == ((Number) selectedIndex.getValue()).intValue()) {
                                autoSelected = false;
                                break;
                            }
                        }
                    }
                    // A new ClickAction is built only when onSelect changed or nothing has been
                    // remembered yet (the EmptyMarker.VALUE sentinel); otherwise the cached
                    // instance is reused.
                    boolean changed = composer.changed(onSelect);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == EmptyMarker.VALUE) {
                        remembered = new ClickAction(onSelect, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // The card gets the auto-select flag, the cached action and a composable
                    // lambda that captures items, theme and onAction.
                    VpnScreensKt.AutoSelectCard(autoSelected, true, (Action) remembered, Checks.composableLambda(-93219190, new ComposeLambda2(items, this.theme, onAction, 5), composer), composer, 12607926);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Map items = (Map) this.items;
                CategorySelection onSelect = (CategorySelection) this.onSelect;
                MutableStateValue onAction = (MutableStateValue) this.onAction;
                MutableStateValue selectedIndex = (MutableStateValue) this.selectedIndex;
                FlowScope FlowRow = (FlowScope) scope;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Four groups pair a fixed title with the tag list taken from the second
                    // element of entries 0 to 3 of ThemeLocals.CATEGORIES. That list must hold at
                    // least four pairs.
                    Pair[] elements = new Pair[4];
                    List CATEGORY_LABELS = ThemeLocals.CATEGORIES;
                    Object tags = ((Pair) CATEGORY_LABELS.get(0)).getSecond();
                    elements[0] = new Pair("Банки", tags);
                    Object tags2 = ((Pair) CATEGORY_LABELS.get(1)).getSecond();
                    elements[1] = new Pair("Госуслуги", tags2);
                    Object tags3 = ((Pair) CATEGORY_LABELS.get(2)).getSecond();
                    elements[2] = new Pair("Маркетплейсы и такси", tags3);
                    Object tags4 = ((Pair) CATEGORY_LABELS.get(3)).getSecond();
                    elements[3] = new Pair("Связь и соцсети РФ", tags4);
                    List grouped = ArraysKt.asList(elements);
                    Iterator it = grouped.iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        String title = (String) pair.getFirst();
                        List tags5 = (List) pair.getSecond();
                        // number of this group's entries already chosen
                        int count;
                        // count is how many of the group's tags are keys in items. Example: tags
                        // [a, b, c] with keys {b, c, x} gives 2. The ++count < 0 test trips only
                        // if the int wraps past its maximum.
                        if (tags5 != null && tags5.isEmpty()) {
                            count = 0;
                        } else {
                            Iterator iter = tags5.iterator();
                            count = 0;
                            while (iter.hasNext()) {
                                if (items.containsKey((String) iter.next()) && ++count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        // The label is "+ " followed by the title, with a suffix built from count
                        // by StringUtil.concat only when count is above zero.
                        String label5 = "+ " + title + (count > 0 ? StringUtil.concat(" · ", count) : "");
                        AppColors appColors = this.theme;
                        // A group with any chosen entry uses the active text and background
                        // colours. Otherwise it uses the plain text colour and mutedColor at half
                        // alpha.
                        long j = count > 0 ? appColors.activeTextColor : appColors.textColor;
                        FontWeights fontWeight = FontWeights.LABEL;
                        long u = TextSizes.sp(13.5d);
                        UiModifier weight = ModifierUtil.clip(ModifierCompanion.INSTANCE, DpValues.ROUNDED);
                        long j2 = count > 0 ? appColors.activeBackground : ColorValue.withAlpha(appColors.mutedColor, 0.5f);
                        UiModifier b2 = androidx.compose.foundation.a.b(weight, j2, UiHelpers.spinnerBuffer);
                        // Each group's CategoryToggle is rebuilt only when the items map, the
                        // onSelect callback or that group's tag list is a different instance.
                        boolean p2 = composer2.changedInstance(items) | composer2.changedInstance(onSelect) | composer2.changedInstance(tags5);
                        Object remembered = composer2.rememberedValue();
                        if (p2 || remembered == EmptyMarker.VALUE) {
                            remembered = new CategoryToggle(tags5, onSelect, items, onAction, selectedIndex);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The clipped and tinted modifier is given the cached CategoryToggle as
                        // its click action before the text is drawn with it.
                        UiModifier compositeKey = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.a.f(b2, false, null, (Action) remembered, 15), 13, 9);
                        TextViews.text(label5, compositeKey, j, u, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262056);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
