package unnamed;

// Stand-in for Compose UI's LayoutNode (outside code); the UI stand-in runs no layout.
public class ViewNode {
    public ViewState cachedState;
    public StateEffect policy;
    public DensityScale density;

    public void setPolicy(StateEffect policy) {
        this.policy = policy;
    }

    /** requestRemeasure$default. */
    public static void invalidate(ViewNode node, boolean force, int mask) {
        throw new UnsupportedOperationException("layout is not run by the UI stand-in");
    }
}
