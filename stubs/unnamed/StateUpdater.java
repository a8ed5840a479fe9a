package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Stand-in for kotlinx.coroutines JobSupport's _state field updater (outside code).
public final class StateUpdater {
    public static final AtomicReferenceFieldUpdater<CoroutineBase, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineBase.class, Object.class, "_state");

    private StateUpdater() {}
}
