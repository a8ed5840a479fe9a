package unnamed;

// Stand-in for Compose UI's Rect as a layer's inverse bounds (outside code).
public final class LayerHandle {
}
