package unnamed;

// Stand-in for a kotlinx.coroutines channel (outside code): close/cancel, suspending send and receive, trySend, tryReceive.
public interface CancelChannel extends SignalSink {
    boolean tryCancel(Throwable cause, boolean cancel);

    Object tryResumeWith(Continuation cont, Object element);

    Object tryResumeSelect(Continuation cont);

    Object resumeWithFast(Object element);

    Object getUncaughtState();
}
