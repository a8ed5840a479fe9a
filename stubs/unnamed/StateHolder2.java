package unnamed;

// Stand-in for the Compose runtime's SnapshotMutableState with a policy: a StateCell underneath (outside code).
public final class StateHolder2 {
    private final StateCell cell;
    public final Object policy;

    public StateHolder2(Object value, Object policy) {
        this.cell = new StateCell(value);
        this.policy = policy;
    }

    public Object getValue() {
        return cell.getValue();
    }

    public void setValue(Object value) {
        cell.setValue(value);
    }
}
