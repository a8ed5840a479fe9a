package unnamed;

// Stand-in for an animation session (outside code).
public class DragSession {
    public long offset;
    public Listener listener;
}
