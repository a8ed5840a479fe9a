/*
 * Holds the reserve session in static fields shared by its opener and close(): key, TURN channel,
 * tick future, local server socket and receive thread. streams() builds RelayStreams lazily over
 * the channel's send. tick() drives the retransmits of both the channel and the streams. close()
 * tears it all down and nulls every field, so streams() fails until a new session is set.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The one reserve-channel session: the TURN channel, the sealed streams over it, the 200 ms tick
 * and the local SOCKS port Xray dials. ProxyStartCoroutine variant 0 opens it; close() ends it.
 */
public final class RelayClient {
    public static final RelayClient INSTANCE = new RelayClient();
    /**
     * One daemon thread runs the scheduled ticks, so two ticks never run at once.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "kestrel-reserve-tick");
        t.setDaemon(true);
        return t;
    });
    public static byte[] secretKey;
    public static String relayHost;
    public static TurnClient channel;
    public static ScheduledFuture<?> future;
    public static ServerSocket serverSocket;
    public static Thread receiveThread;
    private static volatile RelayStreams streams;

    private RelayClient() {
    }

    /** The streams of the open session, made on first use. */
    public static RelayStreams streams() throws IOException {
        // The volatile read skips the lock once the streams exist. Inside the lock the check is
        // repeated, so two callers never build two RelayStreams for one channel.
        RelayStreams s = streams;
        if (s == null) {
            synchronized (INSTANCE) {
                TurnClient c = channel;
                if (c == null || secretKey == null) {
                    throw new IOException("Резервный канал закрыт");
                }
                if (streams == null) {
                    // dials is false on the app side, so this end only opens streams and never
                    // dials targets.
                    streams = new RelayStreams(secretKey, c::send, false);
                }
                s = streams;
            }
        }
        return s;
    }

    static void tick() {
        // Fields are copied to locals, so a close() that nulls them between the check and the call
        // cannot cause a null dereference.
        TurnClient c = channel;
        RelayStreams s = streams;
        if (c != null) {
            c.tick();
        }
        if (s != null) {
            s.tick();
        }
    }

    /**
     * Synchronizes on INSTANCE, the same lock streams() takes, so a session is never built while
     * it is being torn down. The tick stops first; then the streams reset, which closes their
     * sockets; then the local port and the channel close.
     */
    public synchronized void close() {
        if (future != null) {
            future.cancel(false);
        }
        if (streams != null) {
            streams.close();
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        if (channel != null) {
            channel.close();
        }
        future = null;
        streams = null;
        serverSocket = null;
        channel = null;
        receiveThread = null;
        secretKey = null;
    }
}
