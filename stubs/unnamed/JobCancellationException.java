package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in for kotlinx.coroutines.JobCancellationException (outside code).
public final class JobCancellationException extends CancellationException {
    public final Object job;

    /**
     * Records a stack trace; kotlinx skips it outside debug mode.
     */
    public JobCancellationException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) initCause(cause);
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
