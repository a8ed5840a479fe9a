/*
 * One block of semaphore slots in a chain of segments linked through prev, holding SEGMENT_SIZE
 * atomic references. Cancelling slot i writes the CANCELLED marker into that slot and then calls
 * the inherited i(). g reports the same SEGMENT_SIZE as the slot count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override // unnamed.Segment
    public final int g() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override // unnamed.Segment
    public final void h(int i, ScopeContext scopeContext) {
        this.slots.set(i, SemaphoreConfig.CANCELLED);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
