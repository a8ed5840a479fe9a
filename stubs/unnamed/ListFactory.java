package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for a bundle of library outlines (outside code): CollectionsKt as the licence check calls it, coroutine thread
// context, channels, Compose requireView (the UI stand-in keeps no layout nodes).
public final class ListFactory {
    private ListFactory() {}

    public static int sizeOrDefault(Iterable elements) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static Object countOrElements(CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static android.view.View requireView(Object node) {
        throw new IllegalStateException(node + " is not attached to a view: the UI stand-in runs no layout");
    }

    /** Channel(capacity): a real kotlinx channel seen as the library copies' channel type. */
    public static CancelChannel createChannel(int capacity, int defaults, Object onUndelivered) {
        return new KotlinChannel(kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }
}
