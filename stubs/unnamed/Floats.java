package unnamed;

// Stand-in for Compose's MotionDurationScale lookup (outside code).
import kotlin.coroutines.CoroutineContext;

public final class Floats {
    /** A coroutine-context element giving the motion duration scale. */
    public interface Scale extends CoroutineContext.Element {
        float getScaleFactor();
    }

    /** The scale of the context's Scale element, 1 when it has none. */
    public static float contextScale(CoroutineContext context) {
        return context.fold(1f, (scale, element) -> element instanceof Scale ? ((Scale) element).getScaleFactor() : scale);
    }
}
