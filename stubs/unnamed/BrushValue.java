package unnamed;

// Stand-in for Compose UI's ToggleableState (outside code).
public interface BrushValue {
}
