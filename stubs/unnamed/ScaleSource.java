package unnamed;

// Stand-in for Compose's InfiniteTransition frame target (outside code).
public interface ScaleSource {
    Object onFrame(long frameTimeNanos, float durationScale);
}
