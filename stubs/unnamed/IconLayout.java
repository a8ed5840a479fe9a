package unnamed;

// Stand-in for a material3 icon layout (outside code): an "icon" node holding its content.
public final class IconLayout {
    private IconLayout() { }

    public static void render(IconState state, UiModifier modifier, float progress, ColorScheme colors, long start, long end,
            float minSize, float maxSize, ComposableContent content, Composer composer, int changed) {
        Ui.open(composer, "icon").setModifier(modifier);
        Ui.content(composer, content);
        Ui.close(composer);
    }
}
