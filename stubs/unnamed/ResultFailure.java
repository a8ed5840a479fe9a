package unnamed;

// Stand-in for kotlin.Result.Failure (outside code); same as Failure.
public final class ResultFailure extends Failure {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
