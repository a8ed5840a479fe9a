package unnamed;

// Stand-in for a frame clock record (outside code).
public class DragRecord {
    public long lastTime;
}
