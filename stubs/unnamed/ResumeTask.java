package unnamed;

// Stand-in for kotlinx.coroutines.CancellableContinuation as a delayed resume takes it (outside code).
public interface ResumeTask extends kotlin.coroutines.Continuation<Object> {
}
