/*
 * Imitates the Xray-core binding with a plain SOCKS5 relay. start() reads only the first inbound
 * and the first outbound, binds that inbound, and serves each client on a daemon thread,
 * connecting directly or through an upstream "socks" outbound. stop() closes the server socket and
 * every tracked socket. Unlike Xray-core, it ignores the other inbounds and the dir argument, and
 * every outbound protocol except socks, such as "freedom", connects directly.
 */
package libxray;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Stand-in for the Xray-core gomobile binding (outside code): serves the config's SOCKS5 inbound on loopback
// and forwards CONNECT directly, or through the first outbound when that is a plain "socks" server.
public final class Libxray {
    private static ServerSocket server;
    private static final Set<Socket> open = ConcurrentHashMap.newKeySet();

    public static synchronized void start(String configJson, String dir) throws Exception {
        stop();
        JSONObject config = new JSONObject(configJson);
        JSONObject in = config.getJSONArray("inbounds").getJSONObject(0);
        JSONObject settings = in.optJSONObject("settings");
        JSONObject account = settings == null || !"password".equals(settings.optString("auth")) ? null
                : settings.getJSONArray("accounts").getJSONObject(0);
        String user = account == null ? null : account.getString("user");
        String pass = account == null ? null : account.getString("pass");
        JSONObject out = config.optJSONArray("outbounds") == null ? null : config.getJSONArray("outbounds").optJSONObject(0);
        InetSocketAddress upstream = null;
        if (out != null && "socks".equals(out.optString("protocol"))) {
            JSONObject s = out.getJSONObject("settings").getJSONArray("servers").getJSONObject(0);
            upstream = new InetSocketAddress(s.getString("address"), s.getInt("port"));
        }
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName(in.optString("listen", "127.0.0.1")), in.getInt("port")));
        server = ss;
        InetSocketAddress via = upstream;
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket c = ss.accept();
                    open.add(c);
                    Thread h = new Thread(() -> serve(c, user, pass, via), "xray-conn");
                    h.setDaemon(true);
                    h.start();
                }
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }, "xray-accept");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.close();
            server = null;
        }
        for (Socket s : open) {
            close(s);
        }
        open.clear();
    }

    private static void serve(Socket c, String user, String pass, InetSocketAddress via) {
        Socket target = null;
        try {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != 5) {
                throw new IOException("not SOCKS5");
            }
            byte[] methods = new byte[in.readUnsignedByte()];
            in.readFully(methods);
            int want = user == null ? 0 : 2;
            boolean offered = false;
            for (byte m : methods) {
                offered |= m == want;
            }
            out.write(new byte[]{5, (byte) (offered ? want : 0xFF)});
            if (!offered) {
                throw new IOException("no acceptable method");
            }
            if (user != null) {
                in.readUnsignedByte();
                String u = readString(in, in.readUnsignedByte());
                String p = readString(in, in.readUnsignedByte());
                boolean ok = u.equals(user) && p.equals(pass);
                out.write(new byte[]{1, (byte) (ok ? 0 : 1)});
                if (!ok) {
                    throw new IOException("bad credentials");
                }
            }
            byte[] head = new byte[4];
            in.readFully(head);
            String host;
            if (head[3] == 1 || head[3] == 4) {
                byte[] a = new byte[head[3] == 1 ? 4 : 16];
                in.readFully(a);
                host = InetAddress.getByAddress(a).getHostAddress();
            } else if (head[3] == 3) {
                host = readString(in, in.readUnsignedByte());
            } else {
                reply(out, 8);
                throw new IOException("bad address type");
            }
            int port = in.readUnsignedShort();
            // Only CONNECT is served and other commands get reply 7, unlike Xray-core's SOCKS
            // inbound, which can also relay UDP.
            if (head[1] != 1) {
                reply(out, 7);
                throw new IOException("only CONNECT is served");
            }
            target = new Socket();
            open.add(target);
            try {
                if (via == null) {
                    target.connect(new InetSocketAddress(host, port), 10000);
                } else {
                    target.connect(via, 10000);
                    socksConnect(target, host, port);
                }
            } catch (IOException e) {
                reply(out, via == null ? 5 : 4);
                throw e;
            }
            reply(out, 0);
            Socket t = target;
            Thread up = new Thread(() -> pipe(c, t), "xray-up");
            up.setDaemon(true);
            up.start();
            pipe(t, c);
        } catch (IOException e) {
            close(c);
            close(target);
        }
    }

    // Asks a no-auth SOCKS5 server to CONNECT to host:port on the already connected socket.
    private static void socksConnect(Socket s, String host, int port) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        out.write(new byte[]{5, 1, 0});
        if (in.readUnsignedByte() != 5 || in.readUnsignedByte() != 0) {
            throw new IOException("upstream SOCKS refused");
        }
        byte[] name = host.getBytes(StandardCharsets.UTF_8);
        byte[] req = new byte[7 + name.length];
        req[0] = 5;
        req[1] = 1;
        req[3] = 3;
        req[4] = (byte) name.length;
        System.arraycopy(name, 0, req, 5, name.length);
        req[5 + name.length] = (byte) (port >> 8);
        req[6 + name.length] = (byte) port;
        out.write(req);
        byte[] head = new byte[4];
        in.readFully(head);
        if (head[1] != 0) {
            throw new IOException("upstream SOCKS reply " + head[1]);
        }
        in.readFully(new byte[(head[3] == 1 ? 4 : head[3] == 4 ? 16 : in.readUnsignedByte()) + 2]);
    }

    private static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[]{5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
    }

    private static String readString(DataInputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    // Copies from one socket to the other; end of input half-closes the other side, and both close once both directions end.
    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            to.shutdownOutput();
            if (from.isOutputShutdown()) {
                close(from);
                close(to);
            }
        } catch (IOException e) {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        if (s != null) {
            open.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
