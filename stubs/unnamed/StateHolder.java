package unnamed;

// Stand-in for a library state holder (outside code).
public interface StateHolder {
}
