package unnamed;

// Stand-in for the Compose runtime's State as derivedStateOf returns it (outside code).
public interface LazyOffset {
    Object getValue();
}
