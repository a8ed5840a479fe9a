package unnamed;

// Stand-in for Compose animation-core's AnimationVector (outside code).
public abstract class AnimationVector {
}
