/*
 * Carries reliable byte streams over an unreliable datagram Link. Outgoing frames are sealed and
 * handed to the Link. receive() opens each datagram and routes it by stream id to a Stream, whose
 * arrived() puts frames in order into an inbox. A per-stream delivering thread drains that inbox
 * into the local socket, or on the dialling side connects to the named target. pump() reads the
 * socket into DATA frames on its own thread. tick() must be called regularly for resends; close()
 * resets all streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * TCP streams of the reserve channel, carried in datagrams sealed with the 32-byte tunnel key
 * (AES-256-GCM, 12-byte random nonce in front, the sender's side as associated data).
 * Plain frame: type(1) stream id(4) seq(4) payload. OPEN, DATA and CLOSE are numbered per stream
 * and direction, delivered in order and acknowledged (ACK carries the count written so far);
 * unacknowledged frames are resent by tick(). OPEN from the app is len(1) host port(2); the
 * dialling side answers OPEN with one status byte (0 = connected). RESET drops a stream at once.
 */
public final class RelayStreams {
    static final int OPEN = 1, DATA = 2, CLOSE = 3, ACK = 4, RESET = 5;
    /**
     * A sealed full DATA datagram is 12 + 9 + 1100 + 16 = 1137 bytes. WINDOW caps unacknowledged
     * frames per stream. MAX_TRIES caps how many sends of one frame happen before the stream
     * aborts.
     */
    static final int CHUNK = 1100, WINDOW = 64, MAX_TRIES = 12;

    /**
     * Carries one sealed datagram; RelayClient supplies the TURN channel's send.
     */
    public interface Link {
        void send(byte[] datagram) throws IOException;
    }

    private final SecretKeySpec key;
    private final Link link;
    // true on the peer's side: it dials the targets that OPEN frames name
    private final boolean dials;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Stream> streams = new ConcurrentHashMap<>();
    /**
     * Holds the ids of ended streams, so a late OPEN for one is answered with RESET instead of
     * starting a new stream. Insertion order is kept, and the oldest id is dropped beyond 4096.
     */
    private final Set<Integer> finished = Collections.newSetFromMap(Collections.synchronizedMap(new LinkedHashMap<Integer, Boolean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Boolean> eldest) {
            return size() > 4096;
        }
    }));
    /**
     * A random start below 2^30 makes ids from separate sessions unlikely to collide.
     */
    private final AtomicInteger nextId = new AtomicInteger(random.nextInt(1 << 30));

    public RelayStreams(byte[] key, Link link, boolean dials) {
        this.key = new SecretKeySpec(key, "AES");
        this.link = link;
        this.dials = dials;
    }

    public static Thread daemon(String name, Runnable body) {
        return ItemInfo.startThread(name, body, 21);
    }

    private byte[] crypt(int mode, byte[] data, int off, int len, byte[] nonce, boolean ours) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, key, new GCMParameterSpec(128, nonce));
        // The associated byte names the sender: the app seals with 'a' and the dialling peer with
        // 'p'. Each side opens with the other's letter, so a datagram reflected back to its own
        // sender fails the tag check.
        c.updateAAD(new byte[]{(byte) (ours == dials ? 'p' : 'a')});
        return c.doFinal(data, off, len);
    }

    private void sendFrame(byte[] plain) throws IOException {
        // A fresh random 96-bit nonce is drawn for every datagram, since GCM must not reuse a
        // nonce under one key.
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        try {
            byte[] sealed = crypt(Cipher.ENCRYPT_MODE, plain, 0, plain.length, nonce, true);
            // The layout is nonce, then ciphertext with its 16-byte tag; for example, a 9-byte ACK
            // frame becomes 12 + 9 + 16 = 37 bytes.
            byte[] out = Arrays.copyOf(nonce, 12 + sealed.length);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            link.send(out);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] frame(int type, int id, int seq, byte[] data, int off, int len) {
        // The header is big-endian: type byte, id, seq, then len bytes of data. frame(DATA, 7, 0,
        // buf, 0, 100) is 109 bytes.
        return ByteBuffer.allocate(9 + len).put((byte) type).putInt(id).putInt(seq).put(data, off, len).array();
    }

    /**
     * ACK and RESET are not numbered or kept, so they are sent once and never resent.
     */
    private void control(int type, int id, int seq) {
        try {
            sendFrame(frame(type, id, seq, new byte[0], 0, 0));
        } catch (IOException ignored) {
            // a lost control frame is repaired by the sender's retransmit
        }
    }

    /** One received datagram; anything that does not open with the key is dropped. */
    public void receive(byte[] d) {
        byte[] f;
        try {
            // Datagrams with a failed tag or a bad length throw here and are dropped silently.
            // That includes ones under 12 bytes, which surface as a RuntimeException.
            f = crypt(Cipher.DECRYPT_MODE, d, 12, d.length - 12, Arrays.copyOf(d, 12), false);
        } catch (GeneralSecurityException | RuntimeException e) {
            return;
        }
        // Under 9 bytes there is no full type, id and seq header.
        if (f.length < 9) {
            return;
        }
        ByteBuffer b = ByteBuffer.wrap(f);
        int type = b.get(), id = b.getInt(), seq = b.getInt();
        Stream s = streams.get(id);
        // ACK and RESET bypass ordering and act at once. For an unknown stream they are ignored,
        // so no RESET exchange can bounce back and forth.
        if (type == ACK || type == RESET) {
            if (s != null) {
                if (type == ACK) {
                    s.acked(seq);
                } else {
                    s.abort(false);
                }
            }
            return;
        }
        if (s == null) {
            // Only the dialling side accepts new streams, and only from a first OPEN (seq 0) for
            // an id that has not ended. Anything else for an unknown id is answered with RESET.
            if (!dials || type != OPEN || seq != 0 || finished.contains(id)) {
                control(RESET, id, 0);
                return;
            }
            s = new Stream(id, null, null);
            streams.put(id, s);
        }
        // Copying from offset 8 keeps the last seq byte as a slot, which is then overwritten with
        // the type. A 109-byte DATA frame thus gives 101 bytes: type, then payload.
        byte[] typed = Arrays.copyOfRange(f, 8, f.length);
        typed[0] = (byte) type;
        s.arrived(seq, typed);
    }

    /** App side: opens a stream to host:port; once the peer has connected, opened is written to the socket first. */
    public Stream connect(String host, int port, Socket socket, byte[] opened) throws IOException {
        // Masking with MAX_VALUE keeps ids non-negative even after the counter wraps.
        Stream s = new Stream(nextId.incrementAndGet() & Integer.MAX_VALUE, socket, opened);
        streams.put(s.id, s);
        byte[] name = host.getBytes(StandardCharsets.UTF_8);
        // The OPEN payload is the name length byte, the UTF-8 name, then the port as 16 bits. For
        // example, "a.b" with port 443 gives 03 'a' '.' 'b' 01 BB.
        s.send(OPEN, ByteBuffer.allocate(3 + name.length).put((byte) name.length).put(name).putShort((short) port).array(), 3 + name.length);
        try {
            // The latch is released by the peer's OPEN reply or by end(). A stream that ended
            // before any reply still has status -1, so both it and 20 seconds of silence fail
            // here.
            if (!s.open.await(20, TimeUnit.SECONDS) || s.status != 0) {
                throw new IOException("peer could not reach " + host + ":" + port);
            }
        } catch (InterruptedException | IOException e) {
            synchronized (s) {
                // left open: the caller still answers on it
                s.socket = null;
            }
            // With socket cleared, end() leaves the caller's socket open while abort(true) still
            // sends RESET to the peer.
            s.abort(true);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        return s;
    }

    /**
     * Each stream compares its own unacknowledged frames with their backoff. RelayClient calls
     * this from its tick.
     */
    public void tick() {
        long now = System.currentTimeMillis();
        for (Stream s : streams.values()) {
            s.resend(now);
        }
    }

    /**
     * end() removes each stream from the map during the loop, which iteration over a
     * ConcurrentHashMap allows.
     */
    public void close() {
        for (Stream s : streams.values()) {
            s.abort(true);
        }
    }

    /**
     * One stream in both directions. Sent frames stay in unacked until the peer's cumulative ACK
     * covers them. Received frames are ordered by arrived and applied by deliver, which counts
     * them in written. The stream ends once both sides' CLOSE is applied and all its own frames
     * are acknowledged, or when abort runs.
     */
    public final class Stream {
        final int id;
        private Socket socket;
        private final byte[] opened;
        private int sendSeq;
        /**
         * For each seq it keeps the time of the last send and the number of sends so far; it is
         * cleared together with unacked.
         */
        private final TreeMap<Integer, long[]> sentAt = new TreeMap<>();
        private final TreeMap<Integer, byte[]> unacked = new TreeMap<>();
        private int lastAck, dups;
        /**
         * The next seq expected from the peer; it is guarded by early's lock, not the stream's.
         */
        private int recvNext;
        private final TreeMap<Integer, byte[]> early = new TreeMap<>();
        private final LinkedBlockingQueue<byte[]> inbox = new LinkedBlockingQueue<>();
        /**
         * The count of peer frames applied in order; every ACK carries it, so it acknowledges all
         * seq below it.
         */
        private volatile int written;
        private boolean finIn, finOut, dead;
        private final CountDownLatch open = new CountDownLatch(1);
        private volatile int status = -1;

        Stream(int id, Socket socket, byte[] opened) {
            this.id = id;
            this.socket = socket;
            this.opened = opened;
            // Every stream starts its delivering thread when built, including streams the receive
            // loop creates for a new OPEN.
            daemon("kestrel-reserve-out", this::deliver);
        }

        void send(int type, byte[] data, int len) throws IOException {
            byte[] plain;
            int seq;
            synchronized (this) {
                // Blocks pump or connect while 64 frames await acknowledgement; acked() and end()
                // wake it.
                while (unacked.size() >= WINDOW && !dead) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                if (dead) {
                    throw new IOException("stream reset");
                }
                // The frame is stored before it is sent, so a failed send is repaired by the next
                // resend.
                seq = sendSeq++;
                plain = frame(type, id, seq, data, 0, len);
                unacked.put(seq, plain);
                sentAt.put(seq, new long[]{System.currentTimeMillis(), 1});
                // Our CLOSE is now queued; finishing still waits for its acknowledgement.
                finOut |= type == CLOSE;
            }
            sendFrame(plain);
        }

        synchronized void resend(long now) {
            for (Map.Entry<Integer, long[]> e : sentAt.entrySet()) {
                long[] t = e.getValue();
                // The backoff is exponential: 400 ms before the second send, then 800 and 1600,
                // then 3200 ms for each later one. A frame sent 12 times whose wait runs out
                // aborts the stream.
                if (now - t[0] >= 400L << Math.min(t[1] - 1, 3)) {
                    if (t[1] >= MAX_TRIES) {
                        abort(true);
                        return;
                    }
                    t[0] = now;
                    t[1]++;
                    try {
                        sendFrame(unacked.get(e.getKey()));
                    } catch (IOException ignored) {
                        // tried again on the next tick
                    }
                }
            }
        }

        synchronized void acked(int count) {
            // count covers every seq below it. For example, acked(5) with unacked 3 to 7 leaves 5,
            // 6 and 7.
            if (count > lastAck) {
                lastAck = count;
                dups = 0;
                unacked.headMap(count).clear();
                sentAt.headMap(count).clear();
                notifyAll();
                finishIfDone();
            } else if (!unacked.isEmpty() && ++dups == 3) {
                // the third repeat of the same count means the next frame was lost: resend it now
                sentAt.firstEntry().getValue()[0] = 0;
                // Zeroing the first frame's send time makes it overdue now, while later frames
                // keep their own backoff. Since dups keeps rising, this fires only once per
                // stalled count.
                resend(System.currentTimeMillis());
            }
        }

        // receive thread: puts frames in order into the inbox of the delivering thread
        void arrived(int seq, byte[] typed) {
            // Uses early's lock, so the receive thread does not contend for the stream lock held
            // by send, resend and acked.
            synchronized (early) {
                // An old seq means the sender missed our ACK, so the count is sent again.
                if (seq < recvNext) {
                    control(ACK, id, written);
                    return;
                }
                // Frames up to 256 ahead are buffered; further ones are dropped and come back
                // through resends.
                if (seq < recvNext + 4 * WINDOW) {
                    early.put(seq, typed);
                }
                if (seq > recvNext) {
                    // a gap: repeating the count tells the sender early
                    control(ACK, id, written);
                }
                // Moves every frame that is now contiguous. With recvNext 4 and frames 5 and 6
                // held, the arrival of 4 queues 4, 5 and 6 and leaves recvNext at 7.
                for (byte[] next; (next = early.remove(recvNext)) != null; recvNext++) {
                    inbox.add(next);
                }
            }
        }

        private void deliver() {
            try {
                while (true) {
                    byte[] f = inbox.take();
                    int type = f[0];
                    // Only abort queues this marker, after it has already ended the stream, so the
                    // thread just exits.
                    if (type == RESET) {
                        return;
                    }
                    // On the dialling side, the OPEN names the target. The connect waits up to 10
                    // seconds, and a failure replies with status 1 and stops delivering.
                    if (type == OPEN && dials) {
                        ByteBuffer b = ByteBuffer.wrap(f, 1, f.length - 1);
                        byte[] host = new byte[b.get() & 0xFF];
                        b.get(host);
                        Socket s = new Socket();
                        try {
                            s.connect(new InetSocketAddress(new String(host, StandardCharsets.UTF_8), b.getShort() & 0xFFFF), 10000);
                        } catch (IOException e) {
                            send(OPEN, new byte[]{1}, 1);
                            return;
                        }
                        synchronized (this) {
                            // The socket is published under the lock and dead is then checked. A
                            // racing abort either closes it in end() or it is closed here.
                            socket = s;
                            if (dead) {
                                s.close();
                                return;
                            }
                        }
                        send(OPEN, new byte[]{0}, 1);
                        // The peer reads the target into DATA frames only after the success reply
                        // has been queued.
                        daemon("kestrel-reserve-in", this::pump);
                    } else if (type == OPEN) {
                        // On the app side this is the peer's status reply. On success, opened
                        // reaches the local socket before any DATA, because this thread writes in
                        // order.
                        status = f[1];
                        if (status == 0) {
                            socket.getOutputStream().write(opened);
                        }
                        open.countDown();
                    } else if (type == DATA) {
                        socket.getOutputStream().write(f, 1, f.length - 1);
                    } else if (type == CLOSE) {
                        socket.shutdownOutput();
                    }
                    // Every applied frame, OPEN and CLOSE included, advances the count that the
                    // ACK reports.
                    written++;
                    control(ACK, id, written);
                    if (type == CLOSE) {
                        synchronized (this) {
                            // CLOSE ends the inbound direction, and this thread exits whether or
                            // not the whole stream has finished.
                            finIn = true;
                            finishIfDone();
                        }
                        return;
                    }
                }
            } catch (IOException | InterruptedException e) {
                abort(true);
            }
        }

        /** Reads the local socket into DATA frames until its end, then sends CLOSE. */
        public void pump() {
            byte[] buf = new byte[CHUNK];
            try {
                InputStream in = socket.getInputStream();
                // read returns -1 at the end of the socket's input, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    send(DATA, buf, n);
                }
                // CLOSE carries no payload; buf is passed only because frame needs an array.
                send(CLOSE, buf, 0);
                synchronized (this) {
                    finishIfDone();
                }
            } catch (IOException e) {
                abort(true);
            }
        }

        private void finishIfDone() {
            // Called under the stream lock from acked, deliver and pump; whichever call comes last
            // ends the stream.
            if (!dead && finIn && finOut && unacked.isEmpty()) {
                end();
            }
        }

        synchronized void abort(boolean tell) {
            if (!dead) {
                end();
                // Wakes a deliver thread blocked in inbox.take so that it exits.
                inbox.add(new byte[]{RESET});
                if (tell) {
                    // tell is false when a peer RESET caused the abort, so no RESET is sent back.
                    control(RESET, id, 0);
                }
            }
        }

        private void end() {
            // Marking dead and notifying releases senders waiting for window room; they then throw
            // "stream reset".
            dead = true;
            notifyAll();
            streams.remove(id);
            // Recorded so that a late OPEN for this id gets a RESET.
            finished.add(id);
            // Releases a connect that is still waiting for the OPEN reply.
            open.countDown();
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
    }
}
