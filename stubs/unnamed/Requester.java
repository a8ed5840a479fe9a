package unnamed;

// Stand-in for Compose foundation's ContentInViewNode (outside code); the UI stand-in runs no layout.
public abstract class Requester {
    public final Queue pending = new Queue();
    /** Packed viewport size: width high 32 bits, height low. */
    public long position;
    public boolean focusPending;

    public abstract Bounds focusedBounds();

    public boolean isFullyVisible(Bounds bounds, long size) {
        return bounds.left >= 0 && bounds.top >= 0 && bounds.right <= (int) (size >> 32) && bounds.bottom <= (int) size;
    }

    /** The scroll needed to bring the child into view. */
    public static Object computeScroll(Requester requester, Probe child) {
        throw new UnsupportedOperationException("layout is not run by the UI stand-in");
    }

    /** The pending requests, newest last. */
    public static final class Queue {
        public final Elements requests = new Elements();
    }
}
