package unnamed;

// Stand-in for Compose foundation's InteractionSource (outside code).
public interface InteractionSource {
}
