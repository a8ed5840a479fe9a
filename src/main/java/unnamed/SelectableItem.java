package unnamed;

/** A list entry picked by its id (the locations). */
public abstract class SelectableItem {
    public final int id;

    protected SelectableItem(int id) {
        this.id = id;
    }
}
