package unnamed;

// Stand-in for the Compose runtime's OffsetApplier (an applier shifted by an offset) (outside code).
public final class SpanConstraint implements Invalidatable2 {
    public final Invalidatable2 applier;
    public final int offset;

    public SpanConstraint(Invalidatable2 applier, int offset) {
        this.applier = applier;
        this.offset = offset;
    }
}
