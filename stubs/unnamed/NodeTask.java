package unnamed;

// Stand-in for Compose foundation's MagnifierNode content-refresh coroutine (outside code).
public final class NodeTask implements ComposableSlot {
    public final GestureHandleNode node;

    public NodeTask(GestureHandleNode node, Continuation completion, int arity) {
        this.node = node;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The library coroutine refreshes magnifier content; this stub always throws instead.
        throw new UnsupportedOperationException("magnifier content is not drawn by the UI stand-in");
    }
}
