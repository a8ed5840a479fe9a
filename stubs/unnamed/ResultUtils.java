package unnamed;

// Stand-in for kotlin.Result.exceptionOrNull (outside code).
public final class ResultUtils {
    private ResultUtils() {}

    public static Throwable exceptionOf(Object result) {
        return Results.exceptionOf(result);
    }
}
