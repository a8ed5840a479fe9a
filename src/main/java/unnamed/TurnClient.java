/*
 * Keeps a relay allocation on a TURN server over one UDP socket and carries one peer's datagrams
 * through it as ChannelData. authenticate() allocates and bindChannel() binds the channel; both
 * block in request(), which resends on a doubling wait and retries with fresh credentials after a
 * 401 or 438. request() reads the socket itself, so it fits only before receive() runs its loop on
 * another thread. From then on tick() queues refreshes and rebinds in pending without waiting, and
 * answered() settles them from the receive thread. The realm, nonce, key and lifetime kept by
 * credentials() and granted() feed every message() built afterwards.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * TURN client over UDP (RFC 5766/8656): an Allocate with long-term credentials (a 401 brings realm
 * and nonce, then MESSAGE-INTEGRITY keyed with MD5(user:realm:pass)), one channel bound to the
 * peer, and ChannelData both ways. Before the receive thread starts, requests wait for their
 * answer; afterwards tick() sends the refreshes and resends what is unanswered.
 */
public final class TurnClient {
    /**
     * COOKIE is the STUN magic cookie that goes in every header and masks the peer address.
     * CHANNEL is the only channel number bound, the first of TURN's channel range; its top bits 01
     * are how receive() tells ChannelData from STUN.
     */
    private static final int COOKIE = 0x2112A442, CHANNEL = 0x4000;
    /**
     * Methods go out with the class bits clear, so they are plain requests. 0x011 is the Binding
     * method with the indication bit 0x010 set, so no answer comes back.
     */
    private static final int ALLOCATE = 0x003, REFRESH = 0x004, CHANNEL_BIND = 0x009, BINDING_INDICATION = 0x011;
    /**
     * parse() keys its map by these numbers. A_PEER is XOR-PEER-ADDRESS and A_TRANSPORT is
     * REQUESTED-TRANSPORT.
     */
    private static final int A_CHANNEL = 0x0C, A_LIFETIME = 0x0D, A_PEER = 0x12, A_TRANSPORT = 0x19, A_USERNAME = 0x06,
            A_INTEGRITY = 0x08, A_ERROR = 0x09, A_REALM = 0x14, A_NONCE = 0x15;

    // the receive thread ("kestrel-reserve-udp")
    public Thread lastResponse;
    private final int port;
    private final String host, username, password;
    /**
     * Source of the 12-byte transaction ids.
     */
    private final SecureRandom random = new SecureRandom();
    private DatagramSocket socket;
    private InetSocketAddress server, peer;
    /**
     * Taken from a 401 or 438 answer and sent in every authenticated request.
     */
    private String realm, nonce;
    /**
     * Stays null until the first credentials() call. While it is null, message() adds no USERNAME
     * or integrity, so the first Allocate goes out bare and draws the 401.
     */
    private byte[] key;
    /**
     * In seconds. It is both the value requested in ALLOCATE and REFRESH and, after granted(), the
     * value the server allowed.
     */
    private int lifetime = 600;
    /**
     * Wall-clock deadlines in ms that tick() compares with now.
     */
    private long refreshAt, bindAt;
    /**
     * Volatile because every sending thread writes it and tick() reads it.
     */
    private volatile long lastSent;
    // unanswered requests sent from tick(): transaction id -> {type, sent at, tries, re-authenticated}
    private final Map<ByteBuffer, long[]> pending = new HashMap<>();

    /**
     * Only stores the settings; the socket is opened by authenticate().
     */
    public TurnClient(int port, String host, String username, String password) {
        this.port = port;
        this.host = host;
        this.username = username;
        this.password = password;
    }

    public void authenticate() throws IOException {
        socket = new DatagramSocket();
        // Asks the OS for 1 MiB so bursts of ChannelData can wait while the loop is busy.
        socket.setReceiveBufferSize(1 << 20);
        server = new InetSocketAddress(InetAddress.getByName(host), port);
        // An answer without LIFETIME keeps the 600 s that was asked for.
        granted(request(ALLOCATE).get(A_LIFETIME));
    }

    // the allocation is refreshed a minute before it ends, or halfway through a short one
    private void granted(byte[] life) {
        if (life != null) {
            // The 4-byte big-endian seconds value of the LIFETIME attribute.
            lifetime = ByteBuffer.wrap(life).getInt();
        }
        // Example: 600 s gives a refresh after 540 s, and 100 s gives one after 50 s.
        // granted(null) in tick() also pushes the deadline on, so the refresh is not queued again
        // on every tick while its answer is pending.
        refreshAt = System.currentTimeMillis() + (lifetime > 120 ? lifetime - 60 : lifetime / 2) * 1000L;
    }

    public void bindChannel(String peerAddress, int peerPort) throws IOException {
        // Must be set before request(), because message() builds XOR-PEER-ADDRESS from it.
        peer = new InetSocketAddress(InetAddress.getByName(peerAddress), peerPort);
        request(CHANNEL_BIND);
        // a binding lasts 10 minutes and its permission 5: both are renewed after 4
        bindAt = System.currentTimeMillis() + 240_000;
    }

    /** Sends one datagram to the peer as ChannelData. */
    public void send(byte[] data) throws IOException {
        // Channel number, data length, then the data, without padding; a 5-byte payload becomes a
        // 9-byte datagram.
        byte[] m = ByteBuffer.allocate(4 + data.length).putShort((short) CHANNEL).putShort((short) data.length).put(data).array();
        transmit(m);
    }

    /** The receive loop: ChannelData goes to sink, answers settle the requests sent from tick(). */
    public void receive(SwitchFunction sink) {
        // 64 KiB holds any UDP datagram.
        byte[] buf = new byte[65536];
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        try {
            // 0 means block without limit, clearing the timeouts request() left on the socket.
            socket.setSoTimeout(0);
            while (true) {
                // receive() shrinks the length to the last datagram, so it is reset before each
                // call.
                p.setLength(buf.length);
                socket.receive(p);
                int n = p.getLength();
                if (n < 4 || !server.equals(p.getSocketAddress())) {
                    continue;
                }
                // Both ChannelData and STUN carry a 16-bit length at bytes 2–3. For STUN it
                // excludes the 20-byte header.
                int len = ((buf[2] & 0xFF) << 8) | (buf[3] & 0xFF);
                // Top bits 01 mark ChannelData; STUN messages start with 00.
                if ((buf[0] & 0xC0) == 0x40) {
                    if ((((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF)) == CHANNEL && len <= n - 4) {
                        sink.accept(Arrays.copyOfRange(buf, 4, 4 + len));
                    }
                } else if (n >= 20 && len + 20 <= n) {
                    // Copies exactly the header and attributes, dropping any trailing bytes.
                    answered(Arrays.copyOf(buf, 20 + len));
                }
            }
        } catch (IOException closed) {
            // close() ended the loop
        }
    }

    /**
     * Synchronized with answered() and close(), so pending and the credentials do not change
     * mid-pass.
     */
    public synchronized void tick() {
        long now = System.currentTimeMillis();
        if (now >= refreshAt) {
            granted(null);
            later(REFRESH, 0);
        }
        if (now >= bindAt) {
            bindAt = now + 240_000;
            later(CHANNEL_BIND, 0);
        }
        for (Iterator<Map.Entry<ByteBuffer, long[]>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ByteBuffer, long[]> e = it.next();
            long[] t = e.getValue();
            // t[2] counts sends, and the wait is 500 << min(tries−1, 3): 0.5, 1, 2, then 4 s.
            // After a seventh send has waited 4 s, the entry is dropped.
            if (now - t[1] >= 500L << Math.min(t[2] - 1, 3)) {
                if (t[2] >= 7) {
                    it.remove();
                } else {
                    t[1] = now;
                    t[2]++;
                    // The same transaction id is reused, so an answer to any copy settles it. The
                    // message is rebuilt, so it carries the current nonce and lifetime.
                    quietly(message((int) t[0], e.getKey().array()));
                }
            }
        }
        // keeps the NAT binding towards the server open while the channel is quiet
        if (now - lastSent >= 15_000) {
            // Not added to pending, because an indication gets no answer.
            quietly(message(BINDING_INDICATION, tid()));
        }
    }

    /**
     * Closing the socket makes receive() throw, which ends its loop.
     */
    public synchronized void close() {
        if (socket == null) {
            return;
        }
        if (key != null) {
            // lifetime 0 releases the allocation at once
            lifetime = 0;
            // Sent once, with no entry in pending.
            quietly(message(REFRESH, tid()));
        }
        socket.close();
    }

    private byte[] tid() {
        byte[] t = new byte[12];
        random.nextBytes(t);
        return t;
    }

    private void transmit(byte[] m) throws IOException {
        socket.send(new DatagramPacket(m, m.length, server));
        // Every send counts, ChannelData included, so the keepalive only goes out when the link is
        // quiet.
        lastSent = System.currentTimeMillis();
    }

    private void quietly(byte[] m) {
        try {
            transmit(m);
        } catch (IOException ignored) {
            // resent or renewed on a later tick
        }
    }

    private void later(int type, long reauthenticated) {
        byte[] t = tid();
        // The entry holds {type, time sent, tries = 1, flag}. A flag of 1 blocks any further nonce
        // retry in the same chain.
        pending.put(ByteBuffer.wrap(t), new long[]{type, System.currentTimeMillis(), 1, reauthenticated});
        quietly(message(type, t));
    }

    private synchronized void answered(byte[] m) {
        // slice() leaves exactly the 12 id bytes, and ByteBuffer equality compares those bytes, so
        // this matches the key wrapped in later(). Answers with unknown ids are ignored.
        long[] t = pending.remove(ByteBuffer.wrap(m, 8, 12).slice());
        if (t == null) {
            return;
        }
        Map<Integer, byte[]> a = parse(m);
        int code = errorCode(a);
        // a stale nonce (438, or 401 from some servers) is renewed and the request sent once more
        if ((code == 438 || code == 401) && t[3] == 0 && a.get(A_NONCE) != null) {
            // The retry goes out under a new id with the flag set, so a second stale answer is not
            // retried again. Any other error simply drops the request.
            credentials(a);
            later((int) t[0], 1);
        } else if (code == 0 && t[0] == REFRESH) {
            // The server's lifetime reschedules the next refresh. A successful bind needs nothing
            // more.
            granted(a.get(A_LIFETIME));
        }
    }

    // One request that waits for its answer, resent at 0.5, 1, 2 and 4 s.
    private Map<Integer, byte[]> request(int type) throws IOException {
        // round counts credential retries: at most two, so at most three rounds.
        for (int round = 0; ; round++) {
            // Each round gets a new id, since the message changes with the credentials.
            byte[] t = tid();
            byte[] m = message(type, t);
            byte[] buf = new byte[2048];
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            Map<Integer, byte[]> a = null;
            // Waits 0.5, 1, 2 and 4 s, which is four sends, and gives up after about 7.5 s.
            for (int wait = 500; a == null; wait *= 2) {
                if (wait > 4000) {
                    throw new SocketTimeoutException("Резервный сервер не отвечает");
                }
                transmit(m);
                long until = System.currentTimeMillis() + wait;
                try {
                    while (a == null) {
                        // At least 1, because a timeout of 0 would block without limit.
                        socket.setSoTimeout((int) Math.max(1, until - System.currentTimeMillis()));
                        p.setLength(buf.length);
                        socket.receive(p);
                        // Anything else that arrives, ChannelData or stale answers, is discarded
                        // while waiting.
                        if (p.getLength() >= 20 && server.equals(p.getSocketAddress()) && Arrays.equals(Arrays.copyOfRange(buf, 8, 20), t)) {
                            a = parse(Arrays.copyOf(buf, p.getLength()));
                        }
                    }
                } catch (SocketTimeoutException resend) {
                    // sent again with a longer wait
                }
            }
            int code = errorCode(a);
            if (code == 0) {
                return a;
            }
            if ((code == 401 || code == 438) && round < 2 && a.get(A_NONCE) != null) {
                credentials(a);
                continue;
            }
            byte[] e = a.get(A_ERROR);
            // The ERROR-CODE value is two reserved bytes, class and number, then the reason phrase
            // from byte 4 on.
            throw new IOException("Резервный сервер отказал: " + code + (e == null ? "" : " " + new String(e, 4, e.length - 4, StandardCharsets.UTF_8)));
        }
    }

    private void credentials(Map<Integer, byte[]> a) {
        // A 438 answer without REALM keeps the earlier realm.
        if (a.get(A_REALM) != null) {
            realm = new String(a.get(A_REALM), StandardCharsets.UTF_8);
        }
        nonce = new String(a.get(A_NONCE), StandardCharsets.UTF_8);
        try {
            // The long-term credential key: MD5 of user:realm:password.
            key = MessageDigest.getInstance("MD5").digest((username + ":" + realm + ":" + password).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // The whole message for a request of this type; attributes follow from the type and the state.
    private byte[] message(int type, byte[] tid) {
        // The length field is 0 at first and filled in at the end.
        ByteBuffer b = ByteBuffer.allocate(512).putShort((short) type).putShort((short) 0).putInt(COOKIE).put(tid);
        if (type == ALLOCATE) {
            // REQUESTED-TRANSPORT: protocol 17 (UDP) and three reserved bytes.
            attribute(b, A_TRANSPORT, new byte[]{17, 0, 0, 0});
        }
        if (type == ALLOCATE || type == REFRESH) {
            attribute(b, A_LIFETIME, ByteBuffer.allocate(4).putInt(lifetime).array());
        }
        if (type == CHANNEL_BIND) {
            attribute(b, A_CHANNEL, new byte[]{CHANNEL >> 8, 0, 0, 0});
            byte[] ip = peer.getAddress().getAddress();
            // Family 1 is IPv4 and 2 is IPv6. The port is XORed with the top 16 bits of the
            // cookie, e.g. 3478 (0x0D96) ^ 0x2112 = 0x2C84.
            ByteBuffer v = ByteBuffer.allocate(4 + ip.length).put((byte) 0).put((byte) (ip.length == 4 ? 1 : 2)).putShort((short) (peer.getPort() ^ (COOKIE >>> 16)));
            // The cookie followed by the id. IPv4 uses only the first 4 bytes, IPv6 all 16.
            byte[] mask = ByteBuffer.allocate(16).putInt(COOKIE).put(tid).array();
            for (int i = 0; i < ip.length; i++) {
                v.put((byte) (ip[i] ^ mask[i]));
            }
            attribute(b, A_PEER, v.array());
        }
        // Indications stay unsigned, and so does every message before credentials exist.
        if (key != null && type != BINDING_INDICATION) {
            attribute(b, A_USERNAME, username.getBytes(StandardCharsets.UTF_8));
            attribute(b, A_REALM, realm.getBytes(StandardCharsets.UTF_8));
            attribute(b, A_NONCE, nonce.getBytes(StandardCharsets.UTF_8));
            // the length covers MESSAGE-INTEGRITY itself, which is computed over all before it
            b.putShort(2, (short) (b.position() - 20 + 24));
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(key, "HmacSHA1"));
                mac.update(b.array(), 0, b.position());
                attribute(b, A_INTEGRITY, mac.doFinal());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        b.putShort(2, (short) (b.position() - 20));
        return Arrays.copyOf(b.array(), b.position());
    }

    private static void attribute(ByteBuffer b, int type, byte[] value) {
        // The length field holds the unpadded size; zeros pad the value to a 4-byte boundary. A
        // 5-byte value therefore takes 4 + 5 + 3 bytes.
        b.putShort((short) type).putShort((short) value.length).put(value);
        while (b.position() % 4 != 0) {
            b.put((byte) 0);
        }
    }

    private static Map<Integer, byte[]> parse(byte[] m) {
        Map<Integer, byte[]> a = new HashMap<>();
        // Key −1 keeps the message type, so errorCode() can read its class.
        a.put(-1, new byte[]{m[0], m[1]});
        for (int i = 20; i + 4 <= m.length; ) {
            int type = ((m[i] & 0xFF) << 8) | (m[i + 1] & 0xFF), len = ((m[i + 2] & 0xFF) << 8) | (m[i + 3] & 0xFF);
            // A truncated attribute ends the parse.
            if (i + 4 + len > m.length) {
                break;
            }
            // Only the first copy of a repeated attribute is kept.
            a.putIfAbsent(type, Arrays.copyOfRange(m, i + 4, i + 4 + len));
            // Skips the value rounded up to a multiple of 4, e.g. 5 → 8.
            i += 4 + (len + 3) / 4 * 4;
        }
        return a;
    }

    // 0 for a success answer, else the ERROR-CODE (500 when an error answer lacks one)
    private static int errorCode(Map<Integer, byte[]> a) {
        // 0x10 in the second type byte is the low class bit, which is set in error responses such
        // as 0x0113.
        if ((a.get(-1)[1] & 0x10) == 0) {
            return 0;
        }
        byte[] e = a.get(A_ERROR);
        // The class sits in the low 3 bits of byte 2; bytes 0,0,4,1 give 401.
        return e == null || e.length < 4 ? 500 : (e[2] & 7) * 100 + (e[3] & 0xFF);
    }
}
