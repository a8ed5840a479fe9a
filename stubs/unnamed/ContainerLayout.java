package unnamed;

// Stand-in for Compose UI's Layout (outside code): a "layout" node holding its content.
public final class ContainerLayout {
    private ContainerLayout() { }

    public static void render(UiModifier modifier, ContentPolicy policy, ComposableContent content, Composer composer, int changed) {
        Ui.open(composer, "layout").setModifier(modifier);
        Ui.content(composer, content);
        Ui.close(composer);
    }
}
