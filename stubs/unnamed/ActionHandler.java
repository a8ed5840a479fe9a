package unnamed;

// Stand-in for kotlin Function1 (outside code). Implementors override one of handle/invoke.
public interface ActionHandler {
    default Object handle(Object value) { return invoke(value); }

    default Object invoke(Object value) { return handle(value); }

    /** A lazy interval's key factory called with an item index (TaskRunnable.kt). */
    default Object keyAt(int index) { return invoke(index); }
}
