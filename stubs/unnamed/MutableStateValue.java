package unnamed;

// Stand-in for the Compose runtime's MutableState (outside code); same as MutableState.
public interface MutableStateValue extends MutableState {
}
