/*
 * Base for a coroutine event loop with a lazily created FIFO task queue and a packed use counter.
 * processNextTask runs at most one queued task per call. decrementUseCount calls shutdown once the
 * counter drops to zero or below while a shutdown is requested.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class EventLoop extends CoroutineDispatcherBase {

    public static final int ZERO = 0;
    public ArrayDeque queue;
    /**
     * Unconfined uses step this long by 1 shifted left 32 bits, and other uses step it by 1, so
     * both tallies share one value.
     */
    public long useCount;
    public boolean shutdownRequested;

    public EventLoop() {}

    public final void decrementUseCount(boolean unconfined) {
        long count = useCount;
        useCount = count - (unconfined ? 1L << 32 : 1L);
        if (useCount <= 0L && shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(Task task) {
        ArrayDeque q = queue;
        // The queue is created on the first enqueue and stays null for loops that never queue
        // work.
        if (q == null) {
            q = new ArrayDeque();
            queue = q;
        }
        q.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        useCount += (unconfined ? 1L << 32 : 1L);
        if (!unconfined) {
            shutdownRequested = true;
        }
    }

    public final boolean processNextTask() {
        ArrayDeque q = this.queue;
        Task next
                = (q != null ? ((!q.isEmpty() ? (Task) q.removeFirst() : null)) : null);
        // An absent or empty queue returns false without running anything.
        if (next != null) {
            next.run();
            return true;
        }
        return false;
    }

    public abstract long getNextTime();
    public abstract Thread getThread();
    public abstract void shutdown();

    public void scheduleResumeAfterDelay(long i,
            ResumeTask timedRunnable) {
        // Delayed resumes are handed to the shared DefaultExecutor.
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(i, timedRunnable);
    }
}
