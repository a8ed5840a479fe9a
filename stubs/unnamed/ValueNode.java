package unnamed;

// Stand-in for a library node holding one value (outside code).
public abstract class ValueNode {
    public Object value;

    protected ValueNode(Object value) {
        this.value = value;
    }
}
