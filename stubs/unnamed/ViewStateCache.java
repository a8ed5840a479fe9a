package unnamed;

// Stand-in for Compose foundation's WindowInsetsHolder (outside code): one per host View.
public final class ViewStateCache {
    public static final java.util.WeakHashMap<android.view.View, ViewStateCache> entries = new java.util.WeakHashMap<>();
    public final android.view.View view;

    public ViewStateCache(android.view.View view) {
        this.view = view;
    }
}
