package unnamed;

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (outside code), as the drag-and-drop traversal uses it.
public final class TraversalResultHolder {
    public Object found;
}
