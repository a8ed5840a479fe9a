package unnamed;

// Stand-in for a frame-change event (outside code).
public final class ChangeEvent {
    public final long time;

    public ChangeEvent(long time) {
        this.time = time;
    }
}
