package unnamed;

// Stand-in for the Compose runtime's State (outside code); StateCell implements every state type.
public interface StateValue {
    Object getValue();
}
