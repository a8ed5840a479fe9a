package unnamed;

// Stand-in for a library readiness check (outside code, origin unknown).
public interface Poller {
    boolean isReady();
}
