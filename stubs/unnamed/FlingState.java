package unnamed;

// Stand-in for a fling state (outside code).
public class FlingState {
    public float offset;
}
