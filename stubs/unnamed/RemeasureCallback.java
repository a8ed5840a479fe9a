package unnamed;

// Stand-in for the Compose runtime's error context with the current stack trace (an operation's offset) (outside code).
public final class RemeasureCallback implements OnCompleteCallback {
    public final int offset;
    public final OnCompleteCallback parent;
    public final MeasurePolicy slots;

    public RemeasureCallback(int offset, OnCompleteCallback parent, MeasurePolicy slots) {
        this.offset = offset;
        this.parent = parent;
        this.slots = slots;
    }
}
