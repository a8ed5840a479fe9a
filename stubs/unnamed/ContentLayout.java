package unnamed;

// Stand-in for material3's Button layout (outside code): a "button" node clicking onClick when enabled, holding its content.
public final class ContentLayout {
    private ContentLayout() { }

    public static void render(Action onClick, UiModifier modifier, BorderStyle border, float elevation, boolean enabled,
            ColorScheme colors, long containerColor, long contentColor, float thickness, long duration, ComposableSlot leading,
            ComposableSlot trailing, PaddingSpec padding, ComposableContent content, Composer composer, int changed) {
        UiNode node = Ui.open(composer, "button");
        node.setModifier(modifier);
        if (enabled) node.onClick = onClick;
        Ui.content(composer, leading);
        Ui.content(composer, content);
        Ui.content(composer, trailing);
        Ui.close(composer);
    }
}
