/*
 * Accepts local SOCKS5 clients and turns each CONNECT request into a stream to the reserve
 * channel's peer. run blocks on accept in a loop and gives every socket its own task. serve does
 * the no-auth method exchange, reads the target host and port, opens a stream through
 * RelayClient.streams() and then pumps it. An I/O failure closes only that client socket. The loop
 * ends only when accept throws, as it does once the server socket is closed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

// The reserve channel's local SOCKS5 port (kind 13): no-auth CONNECT from Xray, each one a stream to the peer.
public final class ServerLoop implements Runnable {
    private static final byte[] GRANTED = {5, 0, 0, 1, 0, 0, 0, 0, 0, 0};
    private final ServerSocket server;

    public ServerLoop(ServerSocket server, int kind) {
        this.server = server;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Socket s = server.accept();
                // Handing serve to RelayStreams.daemon lets the loop go straight back to accept
                // while this client is still being served.
                RelayStreams.daemon("kestrel-reserve-conn", () -> serve(s));
            }
        } catch (IOException closed) {
            // RelayClient.close() closed the port
        }
    }

    private static void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            // When the version byte is 5, the next byte is the method count. Any other version
            // gives an empty method list, which the check below rejects.
            byte[] methods = new byte[in.readUnsignedByte() == 5 ? in.readUnsignedByte() : 0];
            in.readFully(methods);
            // ISO-8859-1 maps each byte to the char of the same value, so indexOf(0) finds method
            // 0, the only method accepted.
            if (methods.length == 0 || new String(methods, StandardCharsets.ISO_8859_1).indexOf(0) < 0) {
                out.write(new byte[]{5, (byte) 0xFF});
                throw new IOException("no-auth SOCKS5 only");
            }
            out.write(new byte[]{5, 0});
            byte[] head = new byte[4];
            in.readFully(head);
            String host;
            // Type 3 is a length-prefixed name, type 4 is read as 16 address bytes, and anything
            // else as four.
            if (head[3] == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.UTF_8);
            } else {
                byte[] a = new byte[head[3] == 4 ? 16 : 4];
                in.readFully(a);
                host = InetAddress.getByAddress(a).getHostAddress();
            }
            int port = in.readUnsignedShort();
            RelayStreams.Stream stream;
            try {
                // The command check sits inside this try so a non-CONNECT request still gets an
                // error reply. That reply's code differs from the one sent when the connect itself
                // fails.
                if (head[1] != 1) {
                    throw new IOException("CONNECT only");
                }
                stream = RelayClient.streams().connect(host, port, s, GRANTED);
            } catch (IOException e) {
                out.write(new byte[]{5, (byte) (head[1] != 1 ? 7 : 4), 0, 1, 0, 0, 0, 0, 0, 0});
                throw e;
            }
            stream.pump();
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
