package unnamed;

// Stand-in for a library event listener (outside code).
public interface EventCallback {
    void onEvent(int event, Object value);
}
