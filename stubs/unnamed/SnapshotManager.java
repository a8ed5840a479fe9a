package unnamed;

// Stand-in for the Compose runtime's SnapshotKt: the thread's current snapshot, nested snapshots, merged observers (outside code).
public final class SnapshotManager {
    public static final ThreadLocal<Snapshot> current = new ThreadLocal<>();

    private SnapshotManager() {
    }

    /** A transparent snapshot over previous with readObserver added. */
    public static Snapshot createNested(Snapshot previous, ActionHandler readObserver, boolean ownsPrevious) {
        if (previous == null || previous instanceof WritableSnapshot) {
            return new TransparentSnapshot((WritableSnapshot) previous, readObserver, null, false, ownsPrevious);
        }
        return new TransparentGlobalSnapshot(previous, readObserver);
    }

    /** Both observers called in turn, or the one that is not null. */
    public static ActionHandler mergeObservers(ActionHandler first, ActionHandler second, boolean readObservers) {
        if (first == null || second == null || first == second) {
            return first != null ? first : second;
        }
        return Ui.handler(value -> {
            first.invoke(value);
            second.invoke(value);
        });
    }
}
