package unnamed;

// Stand-in for ComposeUiNode.Companion (outside code); same as LayoutNodeFields.
public final class NodeOps {
    public static final LayoutNodeFields.Factory constructor = LayoutNodeFields.Constructor;
    public static final LayoutNodeFields.Field setMeasurePolicy = LayoutNodeFields.SetMeasurePolicy;
    public static final LayoutNodeFields.Field setLocals = LayoutNodeFields.SetDensity;
    public static final LayoutNodeFields.Field setKeyHash = LayoutNodeFields.SetCompositeKeyHash;
    public static final LayoutNodeFields.Field setModifier = LayoutNodeFields.SetModifier;

    private NodeOps() { }
}
