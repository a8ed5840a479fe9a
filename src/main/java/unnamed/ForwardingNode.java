package unnamed;

/**
 * Layout step that ignores constraints, placement and callback, and forwards only the first child
 * to the measure policy; INSTANCE is the shared object.
 */
public final class ForwardingNode extends LayoutNodeBase {

    public static final ForwardingNode INSTANCE = new ForwardingNode(0, 1, 1);

    public ForwardingNode(int n0, int n1, int n2) {
        super(n0, n1, n2);
    }

    public @Override void apply(ChildrenHolder view, Invalidatable2 policy,
            MeasurePolicy intrinsic, Placement containerSize,
            OnCompleteCallback action) {
        intrinsic.forward(view.childAt(0));
    }
}
