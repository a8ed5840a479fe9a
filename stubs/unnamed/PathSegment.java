package unnamed;

// Stand-in for Compose UI's vector PathNode (outside code).
public abstract class PathSegment {
    public final int flags;

    protected PathSegment(int flags) {
        this.flags = flags;
    }
}
