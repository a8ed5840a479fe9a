package unnamed;

// Stand-in for the Compose runtime's mutableStateOf and ui-text's TextRange packing (outside code).
public final class UiUtils {
    private UiUtils() { }

    public static StateCell newValueHolder(Object value) {
        return new StateCell(value);
    }

    /** derivedStateOf: each read computes the value afresh. */
    public static LazyOffset derivedState(Action calculation) {
        return calculation::invoke;
    }

    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
