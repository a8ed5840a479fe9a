package unnamed;

// Stand-in for Compose foundation's bring-into-view request (outside code).
public final class Entry {
    public final BoundsSource bounds;
    public final Continuation continuation;

    public Entry(BoundsSource bounds, Continuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}
