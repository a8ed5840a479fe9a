package unnamed;

// Stand-in for the Compose runtime's Snapshot: the stand-in keeps no isolation, a snapshot only marks the current scope and its read observer (outside code).
public abstract class Snapshot {
    public final Snapshot parent;
    public ActionHandler readObserver;
    public boolean disposed;

    protected Snapshot(Snapshot parent, ActionHandler readObserver) {
        this.parent = parent;
        this.readObserver = readObserver;
    }

    /** makeCurrent: returns the snapshot it replaces. */
    public Snapshot pop() {
        Snapshot previous = SnapshotManager.current.get();
        SnapshotManager.current.set(this);
        return previous;
    }

    /** restoreCurrent. */
    public static void unregister(Snapshot previous) {
        SnapshotManager.current.set(previous);
    }

    /** dispose: nothing was recorded, so nothing is applied. */
    public void commit() {
        disposed = true;
    }

    public Snapshot takeNestedSnapshot(ActionHandler readObserver) {
        return new TransparentGlobalSnapshot(this, SnapshotManager.mergeObservers(readObserver, this.readObserver, true));
    }
}
