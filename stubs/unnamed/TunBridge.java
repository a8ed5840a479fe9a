package unnamed;

// Stand-in for a tun2socks native bridge (device work, outside code): on a device it would carry the TUN's
// packets to the local SOCKS inbound; here it only holds what it was given and does nothing with packets.
public final class TunBridge {
    private static int tunFd = -1;
    private static String socks;

    public static synchronized void start(int fd, int socksPort, String user, String pass) {
        tunFd = fd;
        socks = user + "@127.0.0.1:" + socksPort;
    }

    public static synchronized void stop() {
        tunFd = -1;
        socks = null;
    }
}
