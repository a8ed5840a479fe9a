package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Stand-in for kotlinx.coroutines.DefaultExecutor (outside code): resumes continuations after a delay on one daemon thread.
public final class DefaultExecutor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "kotlinx.coroutines.DefaultExecutor");
        t.setDaemon(true);
        return t;
    });

    private DefaultExecutor() {}

    /**
     * Unlike kotlinx, cancelling the continuation doesn't drop this timer task; it still fires.
     */
    public void scheduleResumeAfterDelay(long timeMillis, ResumeTask continuation) {
        timer.schedule(() -> continuation.resumeWith(kotlin.Unit.INSTANCE), Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
    }
}
