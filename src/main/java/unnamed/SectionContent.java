package unnamed;

/** Runs its content inside one layout node. */
public final class SectionContent {
    private SectionContent() {
    }

    public static void render(ComposableContent content, ComposeContext c, int changed) {
        Ui.open(c, "layout");
        Ui.content(c, content);
        Ui.close(c);
    }
}
