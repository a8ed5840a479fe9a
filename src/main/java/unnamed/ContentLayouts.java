package unnamed;

/** Run their content inside one layout node (a container and a panel). */
public final class ContentLayouts {
    private ContentLayouts() {
    }

    public static void container(ComposableContent content, ComposeContext c, int changed) {
        ThemedContent.render(content, c, changed);
    }

    public static void panel(ComposableContent content, ComposeContext c, int changed) {
        ThemedContent.render(content, c, changed);
    }
}
