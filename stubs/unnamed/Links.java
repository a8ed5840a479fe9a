package unnamed;

// Stand-in for kotlinx.collections.immutable's LinkedValue of a persistent ordered set (left: previous, right: next) (outside code).
public final class Links {
    public final Object left;
    public final Object right;

    public Links(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
