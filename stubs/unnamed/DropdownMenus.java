package unnamed;

// Stand-in for material3's DropdownMenuItem (outside code): a clickable "menuitem" node holding its label content.
public final class DropdownMenus {
    private DropdownMenus() { }

    public static void DropdownMenuItem(LambdaContent text, Action onClick, UiModifier modifier, boolean unused,
            Object leadingIcon, Object trailingIcon, ComposeContext composer, int changed) {
        UiNode node = Ui.open(composer, "menuitem");
        node.onClick = onClick;
        text.invoke(composer, 0);
        Ui.close(composer);
    }
}
