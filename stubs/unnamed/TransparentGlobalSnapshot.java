package unnamed;

// Stand-in for the Compose runtime's TransparentObserverSnapshot (outside code).
public final class TransparentGlobalSnapshot extends Snapshot {
    public final long threadId = Integers.threadId();

    public TransparentGlobalSnapshot(Snapshot parent, ActionHandler readObserver) {
        super(parent, readObserver);
    }
}
