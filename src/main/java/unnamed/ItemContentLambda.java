/*
 * Builds the location chips for the main tab and hands them, with the selected key and a selection
 * handler, to ComposeLambda2. A fixed "-1" option comes first, then one option per location in the
 * loaded profile.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** The "Локации" row on the main tab: chips for "auto" and each location; the picked one is checked. */
public final class ItemContentLambda implements ComposableSlot {
    public final VpnViewModel viewModel;
    public final IntState selected;
    public final IntState profile;
    public final AppColors colors;
    public final int kind;

    public ItemContentLambda(VpnViewModel viewModel, IntState selected, IntState profile, AppColors colors, int kind) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.profile = profile;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        List<LabeledOption> options = new ArrayList<>();
        // "-1" is the same id that ClickAction kind 1 hands to its handler for automatic choice.
        options.add(new LabeledOption("-1", "Авто"));
        AccessState access = (AccessState) this.profile.getValue();
        // While no profile is loaded, only the "Авто" chip is offered.
        if (access != null) {
            for (Object o : access.getLocations()) {
                ItemInfo info = (ItemInfo) o;
                options.add(new LabeledOption(String.valueOf(info.id), info.title));
            }
        }
        String key = String.valueOf(this.selected.getValue());
        boolean listed = false;
        // If the stored selection is not among the options, "-1" is passed as the selected key.
        // For example, with selected 7 and profile ids 3 and 5, the auto chip is checked.
        for (LabeledOption option : options) listed |= option.key.equals(key);
        ComposeContext c = (ComposeContext) composer;
        // The handler comes from Ui.remember keyed on the view model; a ValueHandler of kind 2 is
        // built only inside that lambda.
        ActionHandler onSelect = (ActionHandler) Ui.remember(c, this.viewModel, () -> new ValueHandler(this.viewModel, null, 2));
        new ComposeLambda2(options, listed ? key : "-1", onSelect, 6).invoke(c, 0);
        return Unit.INSTANCE;
    }
}
