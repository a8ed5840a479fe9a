package unnamed;

// Stand-in for Compose foundation's WindowInsetsHolder DisposableEffect lambda (outside code).
public final class ViewStateEffect implements ActionHandler {
    public final int kind;
    public final ViewStateCache state;
    public final android.view.View view;

    public ViewStateEffect(int kind, ViewStateCache state, android.view.View view) {
        this.kind = kind;
        this.state = state;
        this.view = view;
    }

    @Override
    public Object invoke(Object scope) {
        // Throws here, whereas the real effect starts tracking window insets and returns a
        // disposable.
        throw new UnsupportedOperationException("window insets are not tracked by the UI stand-in");
    }
}
