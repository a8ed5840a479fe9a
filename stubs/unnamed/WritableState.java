package unnamed;

// Stand-in for the Compose runtime's MutableState (outside code).
public interface WritableState extends ReadableState, StateBox<Object> {
    @Override
    void setValue(Object value);
}
