package unnamed;

// Stand-in for the owner of a library suspend function (outside code).
public interface CoroutineHost {
    Object runSuspend(SuspendContinuationState continuation);
}
