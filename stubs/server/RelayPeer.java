package server;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.RelayStreams;

// Stand-in for the reserve channel's peer server behind the TURN relay: a UDP socket on 127.0.0.1 that
// dials the TCP streams the app opens, sealed with the tunnel key; it answers each relayed address it hears from.
public final class RelayPeer implements Closeable {
    private final DatagramSocket socket;
    private final byte[] key = new byte[32];
    private final Map<SocketAddress, RelayStreams> clients = new ConcurrentHashMap<>();
    private final ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "relay-peer-tick");
        t.setDaemon(true);
        return t;
    });

    public RelayPeer(String hexKey, int port) throws IOException {
        if (hexKey.length() != 64) {
            throw new IllegalArgumentException("tunnel key must be 64 hex characters");
        }
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) Integer.parseInt(hexKey.substring(2 * i, 2 * i + 2), 16);
        }
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        socket.setReceiveBufferSize(1 << 20);
        RelayStreams.daemon("relay-peer", this::loop);
        ticks.scheduleAtFixedRate(() -> clients.values().forEach(RelayStreams::tick), 200, 200, TimeUnit.MILLISECONDS);
    }

    public static String newKey() {
        byte[] k = new byte[32];
        new SecureRandom().nextBytes(k);
        StringBuilder s = new StringBuilder();
        for (byte b : k) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void loop() {
        byte[] buf = new byte[65536];
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        try {
            while (true) {
                p.setLength(buf.length);
                socket.receive(p);
                SocketAddress from = p.getSocketAddress();
                clients.computeIfAbsent(from, a -> new RelayStreams(key, d -> socket.send(new DatagramPacket(d, d.length, a)), true))
                        .receive(Arrays.copyOf(buf, p.getLength()));
            }
        } catch (IOException closed) {
            // close() ended the loop
        }
    }

    @Override
    public void close() {
        socket.close();
        ticks.shutdownNow();
        clients.values().forEach(RelayStreams::close);
    }

    // java server.RelayPeer <64-hex key> [udp port]
    public static void main(String[] args) throws Exception {
        RelayPeer peer = new RelayPeer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("relay peer on 127.0.0.1:" + peer.port());
        Thread.sleep(Long.MAX_VALUE);
    }
}
