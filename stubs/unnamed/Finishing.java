package unnamed;

// Stand-in for kotlinx.coroutines JobSupport.Finishing (outside code): a job completing with a root cause.
public final class Finishing {
    public final Throwable rootCause;
    public volatile boolean sealed;

    public Finishing(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    public boolean isSealed() {
        return sealed;
    }
}
