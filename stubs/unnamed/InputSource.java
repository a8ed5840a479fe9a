package unnamed;

// Stand-in for Compose foundation's MutableInteractionSource (outside code).
public interface InputSource {
}
