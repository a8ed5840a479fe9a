package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for kotlinx.coroutines.ThreadLocalEventLoop (outside code): one event loop per thread, run on that thread.
public final class ThreadEventLoop {
    private static final ThreadLocal<TaskLoop> LOOP = ThreadLocal.withInitial(() -> new Loop(Thread.currentThread()));

    private ThreadEventLoop() {}

    public static TaskLoop current() {
        return LOOP.get();
    }

    static final class Loop extends TaskLoop {
        private final Thread thread;

        Loop(Thread thread) {
            this.thread = thread;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            enqueue(block::run);
        }

        @Override
        public long getNextTime() {
            return queue == null || queue.isEmpty() ? Long.MAX_VALUE : 0L;
        }

        @Override
        public Thread getThread() {
            return thread;
        }

        @Override
        public void shutdown() {
            // Clears the thread's loop so current() makes a new one; the library's shutdown does
            // not.
            LOOP.remove();
        }
    }
}
