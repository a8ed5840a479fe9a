package unnamed;

// Stand-in for a Compose AnimationSpec (outside code).
public interface ScaleInput {
}
