package unnamed;

// Stand-in for the Compose runtime's TransparentObserverMutableSnapshot (outside code).
public final class TransparentSnapshot extends WritableSnapshot {
    public final long threadId = Integers.threadId();

    /**
     * ownsParent is ignored here, while Compose's class keeps it to dispose the parent.
     */
    public TransparentSnapshot(WritableSnapshot parent, ActionHandler readObserver, ActionHandler writeObserver,
            boolean mergeParentObservers, boolean ownsParent) {
        super(parent, mergeParentObservers && parent != null ? SnapshotManager.mergeObservers(readObserver, parent.readObserver, true) : readObserver,
                mergeParentObservers && parent != null ? SnapshotManager.mergeObservers(writeObserver, parent.writeObserver, false) : writeObserver);
    }
}
