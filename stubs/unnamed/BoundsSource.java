package unnamed;

// Stand-in for Compose foundation's bring-into-view bounds provider, () -> Rect? (outside code).
public interface BoundsSource {
    Object resolve();
}
