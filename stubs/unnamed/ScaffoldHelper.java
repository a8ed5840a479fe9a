package unnamed;

// Stand-in for material3 Scaffold's floating-button slot (outside code): an "fab" node holding its content.
public final class ScaffoldHelper {
    private ScaffoldHelper() { }

    public static void show(ScaffoldState state, Object placement, ScaffoldConfig config, ComposableContent content, Composer composer, int changed) {
        Ui.open(composer, "fab");
        Ui.content(composer, content);
        Ui.close(composer);
    }
}
