/*
 * Wraps a continuation together with a dispatcher, so that resuming it either hands the result to
 * the dispatcher or runs the continuation in place on the current thread's task loop. resumeWith
 * stores either the plain result or a FailedResult in resultValue before any hand-off. takeState
 * returns that value once and resets it to UNDEFINED. When no dispatch is needed, the wrapped
 * continuation runs with this coroutine's thread context swapped in, and the loop then drains the
 * tasks it has queued.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CoroutineDispatchResume extends ResumableTask implements CallerFrame, Continuation {
    public final CoroutineDispatcher context;
    public final ContinuationImpl continuation;

    /**
     * Computed once from the continuation's context at construction and passed to
     * updateThreadContext on every inline resume, so the context is not recomputed per resume.
     */
    public final Object countOrElement;

    public Object resultValue;

    public CoroutineDispatchResume(CoroutineDispatcher dispatcher, ContinuationImpl continuation) {
        super(-1);
        this.context = dispatcher;
        this.continuation = continuation;
        this.resultValue = CoroutineUtils.UNDEFINED;
        this.countOrElement = ListFactory.countOrElements(continuation.getContext());
    }

    @Override
    public CallerFrame getDelegate() {
        return this.continuation;
    }

    @Override
    public Continuation getCallerFrame() {
        return this;
    }

    @Override
    public ScopeContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        ScopeContext scopeContext;
        Throwable exception = ResultUtils.exceptionOf(result);
        // A failure becomes a FailedResult with the flag false, and a success is stored as it is;
        // this stored form is only used on the two hand-off paths, while the inline path passes
        // the raw result on.
        Object state = exception == null ? result : new FailedResult(exception, false);
        CoroutineDispatcher coroutineDispatcher = this.context;
        ContinuationImpl delegate = this.continuation;
        scopeContext = delegate.getContext();
        if (CoroutineUtils.isDispatchNeeded(coroutineDispatcher, scopeContext)) {
            this.resultValue = state;
            // The inherited state field is reset to 0 before the task leaves this thread, here and
            // on the queued path below.
            this.state = 0;
            CoroutineUtils.dispatchDirect(coroutineDispatcher, delegate.getContext(), this);
        } else {
            TaskLoop dispatcher = ThreadEventLoop.current();
            // At a use count of 2^32 (4294967296) or more, the continuation is queued on the
            // current loop instead of being resumed inside this call, so it runs later from that
            // loop rather than nested on the stack.
            if (dispatcher.useCount >= 4294967296L) {
                this.resultValue = state;
                this.state = 0;
                dispatcher.enqueue(this);
            } else {
                // Each exit from this branch decrements the count exactly once: after the try on
                // normal completion, or in the inner catch just before a failure from
                // handleFailure is rethrown.
                dispatcher.incrementUseCount(true);
                try {
                    scopeContext = delegate.getContext();
                    Object ctx = ListFactory.updateThreadContext(scopeContext, this.countOrElement);
                    try {
                        delegate.resumeWith(result);
                    } finally {
                        // The restore sits in finally so that the thread context is put back even
                        // when resumeWith throws, before handleFailure sees the exception.
                        ListFactory.restoreThreadContext(scopeContext, ctx);
                    }
                    // Runs the tasks queued during the resume; the empty body depends on
                    // processNextTask returning false once the queue yields nothing.
                    while (dispatcher.processNextTask()) {
                    }
                } catch (Throwable failure) {
                    try {
                        handleFailure(failure);
                    } catch (Throwable fatal) {
                        dispatcher.decrementUseCount(true);
                        throw fatal;
                    }
                }
                dispatcher.decrementUseCount(true);
            }
        }
    }

    @Override
    public Object takeState() {
        Object state = this.resultValue;
        // Resetting to UNDEFINED makes a second take return the marker rather than the same result
        // again.
        this.resultValue = CoroutineUtils.UNDEFINED;
        return state;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.context + ", " + DebugStrings.describe(this.continuation) + ']';
    }

    private volatile Object _reusableCancellableContinuation$volatile;

    /**
     * newUpdater finds the field by this exact name string, so renaming the volatile field without
     * changing the string makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater REUSABLE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CoroutineDispatchResume.class, Object.class, "_reusableCancellableContinuation$volatile");
}
