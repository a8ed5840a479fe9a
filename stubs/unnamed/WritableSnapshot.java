package unnamed;

// Stand-in for the Compose runtime's MutableSnapshot (outside code).
public abstract class WritableSnapshot extends Snapshot {
    public ActionHandler writeObserver;

    protected WritableSnapshot(Snapshot parent, ActionHandler readObserver, ActionHandler writeObserver) {
        super(parent, readObserver);
        this.writeObserver = writeObserver;
    }
}
