package unnamed;

// Stand-in for Compose's Animatable (outside code).
public interface ScaleRunner {
    Object animateTo(float target, ScaleInput spec);
}
