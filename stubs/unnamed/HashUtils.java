package unnamed;

// Stand-in for kotlinx.coroutines' DebugStringsKt.hexAddress (outside code).
public final class HashUtils {
    private HashUtils() {}

    public static String identityHash(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
