/*
 * Layout step that measures the first child. It wraps the target constraints in a SpanConstraint
 * when the second child carries a positive span size. It wraps a supplied completion receiver in a
 * RemeasureCallback.
 */
package unnamed;

public final class ChildNodeLayout extends LayoutNodeBase {
    
    public static final ChildNodeLayout INSTANCE = new ChildNodeLayout(0, 2, 1);

    public ChildNodeLayout(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    public @Override void apply(
            ChildrenHolder children, Invalidatable2 target, MeasurePolicy policy,
            Placement placement, OnCompleteCallback receiver) {
        SpanInfo info = (SpanInfo) children.childAt(1);
        // Missing span info counts as span 0, which leaves the target unwrapped; e.g. spanSize 3
        // gives SpanConstraint(target, 3).
        int k = info != null ? info.spanSize : 0;

        Measurable measured = (Measurable) children.childAt(0);
        Invalidatable2 constraints;
        if (k > 0) {
            constraints = new SpanConstraint(target, k);
        } else {
            constraints = target;
        }
        OnCompleteCallback callback;
        // Without a receiver no callback is built, and measure receives null.
        if (receiver != null) {
            callback = new RemeasureCallback(23, receiver, policy);
        } else {
            callback = null;
        }
        measured.measure(constraints, policy, placement, callback);
    }
}
