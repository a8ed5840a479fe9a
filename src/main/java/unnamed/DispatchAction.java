package unnamed;

// The reserve channel's UDP receive loop (kind 18), run on "kestrel-reserve-udp".
public final class DispatchAction implements Runnable {
    private final TurnClient client;
    private final SwitchFunction sink;

    public DispatchAction(int kind, TurnClient client, SwitchFunction sink) {
        this.client = client;
        this.sink = sink;
    }

    @Override
    public void run() {
        client.receive(sink);
    }
}
