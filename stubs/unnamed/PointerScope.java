package unnamed;

// Stand-in for Compose foundation's PressGestureScope (outside code).
public interface PointerScope {
}
