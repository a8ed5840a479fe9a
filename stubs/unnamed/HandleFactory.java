package unnamed;

// Stand-in for Compose foundation's PlatformMagnifierFactory (outside code).
public interface HandleFactory {
    AnimationHandle create(android.view.View view, DensityScale density);
}
