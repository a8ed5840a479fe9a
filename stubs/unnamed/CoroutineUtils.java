package unnamed;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Stand-in for a bundle of library outlines (outside code): kotlinx launch/dispatch/exception helpers and
// Compose node lookups (the UI stand-in keeps no layout nodes).
public final class CoroutineUtils {
    public static final Object UNDEFINED = symbol("UNDEFINED");
    public static final Object NULL_MARKER = symbol("NULL");

    private CoroutineUtils() {}

    private static Object symbol(String name) {
        return new Object() {
            @Override
            public String toString() {
                return "<" + name + ">";
            }
        };
    }

    /**
     * launch(scope, context-or-start, block): starts block on the real kotlinx runtime. A block that is not a
     * kotlin Function2 (a library-copy coroutine lambda) is invoked with the scope and completion seen as the
     * library copies' types.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, Object contextOrStart, Object block, int defaults) {
        CoroutineContext context = contextOrStart instanceof CoroutineContext ? (CoroutineContext) contextOrStart : EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = contextOrStart instanceof CoroutineStart ? (CoroutineStart) contextOrStart : CoroutineStart.DEFAULT;
        Function2 body = block instanceof Function2 ? (Function2) block
                : (s, c) -> ((ComposableSlot) block).invoke(CoroutineScope.of((kotlinx.coroutines.CoroutineScope) s), ContinuationRef.of((kotlin.coroutines.Continuation<?>) c));
        return BuildersKt.launch(scope, context, start, body);
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    public static boolean isDispatchNeeded(kotlinx.coroutines.CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    public static void dispatchDirect(kotlinx.coroutines.CoroutineDispatcher dispatcher, CoroutineContext context, Runnable task) {
        dispatcher.dispatch(context, task);
    }

    public static ViewNode requireLayoutNode(Object node) {
        throw new IllegalStateException(node + " is not attached to a layout node: the UI stand-in runs no layout");
    }

    public static Owner ownerOf(Object node) {
        throw new IllegalStateException(node + " is not attached to an owner: the UI stand-in runs no layout");
    }

    public static Clock sessionClock(DragSession session) {
        throw new UnsupportedOperationException("frame clocks are not kept by the UI stand-in");
    }

    public static List collectRange(Scroller scroller, Object from, int base, Object to) {
        throw new UnsupportedOperationException("paged scroll windows are not kept by the UI stand-in");
    }

    /** A session's frame time, if it has one. */
    public static final class Clock {
        public final Long value;

        public Clock(Long value) {
            this.value = value;
        }

        public long valueOr(long fallback) {
            return value != null ? value : fallback;
        }
    }
}
