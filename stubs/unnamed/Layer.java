package unnamed;

// Stand-in for Compose foundation's BringIntoView responder node (outside code); the UI stand-in runs no layout.
public abstract class Layer {
    public NodeCoords requester;

    public abstract void translate(long offset);

    /** The nearest enclosing responder of the requesting coordinates. */
    public static Layer findRequester(Layer layer, NodeCoords requester, BoundsSource bounds) {
        throw new UnsupportedOperationException("layout is not run by the UI stand-in");
    }
}
