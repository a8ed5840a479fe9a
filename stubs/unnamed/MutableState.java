package unnamed;

// Stand-in for the Compose runtime's MutableState (outside code); same as WritableState.
public interface MutableState extends WritableState, IntState, ValueState {
}
