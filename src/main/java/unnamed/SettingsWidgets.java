/*
 * Entry points the settings screen calls for its widgets. Rows, the option picker and dividers
 * forward unchanged to VpnScreensKt, while toggle and icon each add one leaf node through Ui.
 */
package unnamed;

import java.util.List;

/** Settings rows, the segmented picker, the switch, dividers and icons. */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    public static void settingsRow(String icon, String title, String subtitle, ColorValue color, Action0 onClick, ComposableSlot trailing, ComposeContext c, int changed, int defaults) {
        VpnScreensKt.SettingCard(icon, title, subtitle, color, onClick, trailing, c, changed, defaults);
    }

    public static void segmentedPicker(List options, String selected, Action1 onSelect, ComposeContext c, int changed) {
        VpnScreensKt.OptionList(options, selected, onSelect, c, changed);
    }

    public static void toggle(boolean checked, Action0 onToggle, ComposeContext c, int changed) {
        // The switch node carries onToggle as its click action and shows checked, which is set
        // right after the node is created.
        UiNode node = Ui.leaf(c, "switch", null, onToggle);
        node.checked = checked;
    }

    public static void divider(int changed, ComposeContext c) {
        VpnScreensKt.DividerLine(changed, c);
    }

    public static void icon(String name, long tint, int size, float rotation, Object description, ComposeContext c, int changed, int defaults) {
        // The node kind is "icon:" followed by the name, as in "icon:check".
        Ui.leaf(c, "icon:" + name, null, null);
    }
}
