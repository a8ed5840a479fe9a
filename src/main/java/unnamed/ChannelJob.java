/*
 * Couples a coroutine job to a cancellable channel. Cancellation, failure and normal completion of
 * the job are routed into the delegate channel. Resume, iterate and select calls are passed
 * straight through to the channel. cancel reads the job state first and returns early once the job
 * has completed or its finishing state is sealed. Otherwise it supplies a default
 * JobCancellationException when no cause is given and calls cancelInternal, which cancels the
 * channel and then finishes the job's own cancellation with the same cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class ChannelJob extends CoroutineBase
        implements ChannelScope, ResumeSource {

    public final CancelChannel delegate;

    public ChannelJob(ScopeContext context,
                CancelChannel cont) {
        super(context, true);
        this.delegate = cont;
    }

    public @Override final void cancelInternal(CancellationException cause) {
        delegate.tryCancel(cause, true);
        finishCancel(cause);
    }

    public @Override final void cancel(CancellationException cause) {
        Object s = StateUpdater.STATE.get(this);
        if (s instanceof Completed) {
            return;
        }
        if (s instanceof Finishing) {
            Finishing c = (Finishing) s;
            if (c.isSealed())
                return;
        }
        if (cause == null) {
            cause = new JobCancellationException(cancellationName(), null, this);
        }
        cancelInternal(cause);
    }

    public @Override final Object tryResumeWith(Continuation cont, Object idempotent) {
        return delegate.tryResumeWith(cont, idempotent);
    }

    public @Override final void handleException(Throwable exception, boolean handled) {
        // tryCancel reports whether it closed the channel. When it didn't, and the caller hasn't
        // handled the failure, the exception goes to the context's coroutine exception handler so
        // it is still reported.
        boolean completed = delegate.tryCancel(exception, false);
        if (!completed && !handled) {
            CoroutineUtils.handleCoroutineException(context, exception);
        }
    }

    public @Override final void completeResume(Object result) {
        Unit v = (Unit) result;
        // A normal completion closes the channel with no cause.
        delegate.tryCancel(null, false);
    }

    public @Override final ChannelIterator iterator() {
        CancelChannel resume = delegate;
        return new ChannelIterator(resume);
    }

    public @Override final Object getUncaughtState() {
        return this.delegate.getUncaughtState();
    }

    public @Override final Object resumeWithFast(Object fastExtension) {
        return this.delegate.resumeWithFast(fastExtension);
    }

    public @Override final Object tryResumeSelect(Continuation cont) {
        return this.delegate.tryResumeSelect(cont);
    }
}
