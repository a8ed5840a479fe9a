package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

// Hands each datagram from the reserve channel's peer to the session's streams (kind 27).
public final class SwitchFunction implements Consumer<byte[]> {
    public SwitchFunction(int kind) {
    }

    @Override
    public void accept(byte[] datagram) {
        try {
            RelayClient.streams().receive(datagram);
        } catch (IOException closed) {
            // the session was closed meanwhile
        }
    }
}
