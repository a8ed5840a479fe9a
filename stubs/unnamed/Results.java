package unnamed;

// Stand-in for kotlin's ResultKt (outside code): failed results, also those of the real runtime.
public final class Results {
    private Results() {}

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    /** The exception a failed result holds, or null. */
    public static Throwable exceptionOf(Object result) {
        if (result instanceof Failure) return ((Failure) result).exception;
        if (result instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) result).exception;
        return null;
    }

    public static void throwOnFailure(Object result) {
        Throwable e = exceptionOf(result);
        if (e != null) Results.<RuntimeException>rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
