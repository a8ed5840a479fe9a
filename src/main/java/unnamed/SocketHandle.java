package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.net.Socket;
import java.util.Map;

/**
 * Closeable wrapper that pairs a socket with its input stream, a header map and a session number.
 * close closes the socket and logs any error instead of throwing it.
 */
public final class SocketHandle implements Closeable {
    public final Map<String, String> headers;
    public final InputStream input;
    public final Socket socket;
    public final int sessionId;

    public SocketHandle(int sessionId, Map headers,
                        InputStream istream, Socket socket) {
        this.sessionId = sessionId;
        this.headers = headers;
        this.input = istream;
        this.socket = socket;
    }

    public @Override
    final void close() {
        try {
            socket.close();
        } catch (Throwable th) {
            ComposeUtil.logError(th);
        }
    }

    public @Override final String toString() {
        // Prints as the session id with an "S" prefix, formatted by Formatting.prefixed.
        return Formatting.prefixed("S", sessionId);
    }
}
