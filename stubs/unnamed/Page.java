package unnamed;

// Stand-in for a library page entry (outside code, origin unknown).
public final class Page {
    public final Object item;
    public final Object cursor;

    public Page(Object item, Object cursor) {
        this.item = item;
        this.cursor = cursor;
    }
}
