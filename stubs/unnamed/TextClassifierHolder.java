package unnamed;

// Stand-in for Compose foundation's text-classification session holder (outside code).
public final class TextClassifierHolder {
    public final android.content.Context context;
    public final WidgetKind widgetKind;
    public android.view.textclassifier.TextClassifier session;

    public TextClassifierHolder(android.content.Context context, WidgetKind widgetKind) {
        this.context = context;
        this.widgetKind = widgetKind;
    }
}
