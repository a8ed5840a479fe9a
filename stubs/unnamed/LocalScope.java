package unnamed;

// Stand-in for the Compose runtime's CompositionLocalMap (outside code).
public interface LocalScope {
}
