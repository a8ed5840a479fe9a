package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally (outside code); same as Completed.
public final class FailedResult extends Completed {
    public FailedResult(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
