package unnamed;

// Stand-in for ComposeUiNode.Companion (outside code); same as LayoutNodeFields.
public final class ComposeNodes {
    public static final LayoutNodeFields.Factory Constructor = LayoutNodeFields.Constructor;
    public static final LayoutNodeFields.Factory CONSTRUCTOR = Constructor;

    private ComposeNodes() { }
}
