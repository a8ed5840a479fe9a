package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for kotlinx.coroutines.internal.Segment (outside code): g() = number of slots, h() = onCancellation,
// i() = onSlotCleaned (a segment whose slots are all cleaned is unlinked).
public abstract class Segment {
    public final long id;
    public volatile Segment prev;
    public volatile Segment next;
    private final AtomicInteger cleaned = new AtomicInteger();

    public Segment(long id, Segment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }

    public abstract int g();

    public abstract void h(int index, ScopeContext context);

    public final void i() {
        if (cleaned.incrementAndGet() != g()) return;
        Segment p = prev, n = next;
        if (p != null) p.next = n;
        if (n != null) n.prev = p;
    }
}
