package unnamed;

// Stand-in for Compose UI's LayoutNodeSubcompositionsState (outside code); the UI stand-in runs no subcomposition.
public final class ViewState {
    public final ViewNode node;
    public Object key;
    public Object tag;
    public CompositionParent value;

    public ViewState(ViewNode node, Object key) {
        this.node = node;
        this.key = key;
    }

    public void refresh() {
        throw new UnsupportedOperationException("subcomposition is not run by the UI stand-in");
    }

    public void update(boolean force) {
        throw new UnsupportedOperationException("subcomposition is not run by the UI stand-in");
    }
}
