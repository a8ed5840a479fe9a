package unnamed;

// Stand-in for a library value holder (outside code).
public interface ValueHolder {
}
