package unnamed;

// Stand-in for a bundle of library outlines (outside code): Updater.set, Result helpers, WindowInsetsSides, ranges.
// Subclasses are composition-local value holders.
public abstract class ComposeUtil {
    public static final int START = 9;
    public static final int END = 6;
    public static final int LEFT = 10;
    public static final int RIGHT = 5;

    public abstract boolean matches(Key key);

    public abstract Object resolve(Key key);

    /** Updater.set: applies a node property to the current output node. */
    public static void set(ComposeContext composer, NodeSetter setter, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    public static void appendFlag(StringBuilder sb, String name) {
        if (sb.length() > 0) sb.append('+');
        sb.append(name);
    }

    /** coerceIn(min, max). */
    public static int clamp(int value, int min, int max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    public static Object failure(Throwable th) {
        return new Failure(th);
    }

    public static Object createFailure(Throwable th) {
        return new ResultFailure(th);
    }

    /** runCatching whose result is dropped. */
    public static Object logError(Throwable th) {
        return createFailure(th);
    }

    public static Object logThrowable(Throwable th) {
        return createFailure(th);
    }

    /** Result.throwOnFailure: rethrows the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) ComposeUtil.<RuntimeException>rethrow(((Failure) result).exception);
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /** first until end: the range first..end-1. */
    public static IndexRange until(int first, int end) {
        return new IndexRange(first, end - 1);
    }
}
