package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in for kotlinx.coroutines.AbstractCoroutine (outside code): a job whose state is null while active, then
// the result, or a Completed when cancelled or failed.
public abstract class CoroutineBase {
    public final ScopeContext context;
    volatile Object _state;

    public CoroutineBase(ScopeContext parentContext, boolean active) {
        this.context = parentContext;
    }

    public String cancellationName() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /** Moves an active job to cancelled with the given cause; false when it had already completed. */
    public final boolean finishCancel(CancellationException cause) {
        return StateUpdater.STATE.compareAndSet(this, null, new Completed(cause, false));
    }

    public void cancelInternal(CancellationException cause) {
        finishCancel(cause);
    }

    public void cancel(CancellationException cause) {
        cancelInternal(cause != null ? cause : new JobCancellationException(cancellationName(), null, this));
    }

    public void handleException(Throwable exception, boolean handled) {
        if (!handled) CoroutineUtils.handleCoroutineException(context, exception);
    }

    public void completeResume(Object result) {
        StateUpdater.STATE.compareAndSet(this, null, result);
    }
}
