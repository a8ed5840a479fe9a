/*
 * Gives the shared widgets one place to call. The mascot and the secondary button each emit a
 * single Ui.leaf node that carries the click handler. The primary button and the option selector
 * pass their arguments unchanged to ThemeLocals.primaryButton and VpnScreensKt.OptionList.
 */
package unnamed;

import java.util.List;

/** The mascot, buttons and the option selector used by the flock screen, overlays and theme group. */
public final class CommonWidgets {
    public static final AppColors defaultColors = AppColors.DARK;

    private CommonWidgets() {
    }

    public static void mascot(String mood, int size, boolean animate, Action0 onClick, ComposeContext c, int changed, int defaults) {
        // The mood goes into the node's tag, for example "mascot:happy"; size and animate do not
        // reach the node.
        Ui.leaf(c, "mascot:" + mood, null, onClick);
    }

    public static void primaryButton(String text, boolean busy, Action0 onClick, ComposeContext c, int changed, int defaults) {
        ThemeLocals.primaryButton(text, busy, onClick, c, changed, defaults);
    }

    public static void secondaryButton(String text, Action0 onClick, ComposeContext c, int changed) {
        Ui.leaf(c, "button", text, onClick);
    }

    public static void optionSelector(List options, String selected, Action1 onSelect, ComposeContext c, int changed) {
        VpnScreensKt.OptionList(options, selected, onSelect, c, changed);
    }
}
