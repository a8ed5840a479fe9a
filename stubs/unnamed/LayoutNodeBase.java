package unnamed;

// Stand-in for the Compose runtime's change-list Operation (argument counts and apply) (outside code).
public abstract class LayoutNodeBase {
    public final int ints;
    public final int objects;
    public final int flags;

    protected LayoutNodeBase(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void apply(ChildrenHolder args, Invalidatable2 applier, MeasurePolicy slots, Placement rememberManager, OnCompleteCallback errorContext);
}
