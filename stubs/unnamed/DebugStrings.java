package unnamed;

// Stand-in for kotlinx.coroutines' DebugStringsKt.toDebugString (outside code).
public final class DebugStrings {
    private DebugStrings() {}

    public static String describe(Object continuation) {
        if (continuation instanceof CoroutineDispatchResume) return continuation.toString();
        try {
            return continuation + "@" + HashUtils.identityHash(continuation);
        } catch (Throwable e) {
            return continuation.getClass().getName() + "@" + HashUtils.identityHash(continuation);
        }
    }
}
