package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally (outside code); FailedResult is the same type.
public class Completed {
    public final Throwable cause;
    public final boolean handled;

    public Completed(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
