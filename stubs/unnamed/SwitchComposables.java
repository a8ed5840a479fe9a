package unnamed;

// Stand-in for material3's DropdownMenu (outside code): a "menu" node; its content runs only while expanded.
public final class SwitchComposables {
    private SwitchComposables() { }

    public static void Switch(boolean expanded, Action onDismiss, UiModifier modifier, long offset, Object scrollState,
            Object properties, ShapeSpec shape, long containerColor, float tonalElevation, float shadowElevation,
            ComposableContent content, ComposeContext composer, int changed) {
        UiNode node = Ui.open(composer, "menu");
        node.expanded = expanded;
        node.onDismiss = onDismiss;
        if (expanded) Ui.group(composer, 1, () -> content.invoke(Ui.SCOPE, composer, 0));
        Ui.close(composer);
    }
}
