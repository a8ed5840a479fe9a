package unnamed;

// Stand-in for the owner of a library suspend function SuspendResultHolder resumes (outside code, origin unknown).
public final class CoroutineSupport {
    public static Object restartSuspend(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("library suspend function not in the stand-in");
    }
}
