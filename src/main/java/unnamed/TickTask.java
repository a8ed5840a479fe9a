package unnamed;

// The reserve channel's 200 ms tick (kind 1): TURN refreshes and keepalive, stream retransmits.
public final class TickTask implements Runnable {
    public TickTask(int kind) {
    }

    @Override
    public void run() {
        try {
            RelayClient.tick();
        } catch (RuntimeException e) {
            // a failed tick must not cancel the schedule
        }
    }
}
