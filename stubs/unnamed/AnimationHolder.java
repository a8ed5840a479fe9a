package unnamed;

// Stand-in for an animation holder (outside code).
public class AnimationHolder {
    public FloatConverter animation;
}
