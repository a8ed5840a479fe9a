package unnamed;

// Stand-in for kotlinx.coroutines.DispatchedTask (outside code): when run, resumes its delegate with the taken state.
public abstract class ResumableTask implements Task {
    public int state;

    public ResumableTask(int resumeMode) {
        this.state = resumeMode;
    }

    public abstract CallerFrame getDelegate();

    public abstract Object takeState();

    /** A throw from the coroutine machinery itself: reported to the delegate's context handler. */
    public final void handleFailure(Throwable exception) {
        Error reason = new Error("Fatal exception in coroutines machinery for " + this, exception);
        CoroutineUtils.handleCoroutineException(((kotlin.coroutines.Continuation<?>) getDelegate()).getContext(), reason);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object s = takeState();
        Object result = s instanceof Completed ? kotlin.ResultKt.createFailure(((Completed) s).cause) : s;
        ((kotlin.coroutines.Continuation<Object>) getDelegate()).resumeWith(result);
    }
}
