package unnamed;

// Stand-in for a library scroll target (outside code, origin unknown).
public interface Tap {
}
