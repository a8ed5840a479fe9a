package unnamed;

// Stand-in for Compose UI's SubcomposeLayoutState (outside code).
public final class ViewStateHolder {
    public final Object key;
    public ViewState controller;

    public ViewStateHolder(Object key) {
        this.key = key;
    }

    public ViewState current() {
        if (controller == null) throw new IllegalArgumentException("SubcomposeLayoutState is not attached to a layout");
        return controller;
    }
}
