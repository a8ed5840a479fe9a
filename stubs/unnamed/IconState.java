package unnamed;

// Stand-in for a Compose library parameter type (outside code); only passed through.
public interface IconState {
}
