package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame (outside code).
public interface CallerFrame {
    Object getCallerFrame();
}
