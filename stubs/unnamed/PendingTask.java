package unnamed;

// Stand-in for a library task run by a coroutine (outside code, origin unknown).
public interface PendingTask {
    void run();
}
