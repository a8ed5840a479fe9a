package unnamed;

// Stand-in for a frame-change listener (outside code).
public interface Listener {
    void onChange(ChangeEvent event);
}
