package unnamed;

// Stand-in for material3's ProvideTextStyle (outside code): styles are ignored, the content runs.
public final class TextStyleProvider {
    private TextStyleProvider() { }

    public static void provide(TextStyleValue style, ComposableContent content, ComposeContext composer, int changed) {
        content.invoke(composer, 0);
    }
}
