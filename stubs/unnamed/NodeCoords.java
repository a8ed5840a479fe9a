package unnamed;

// Stand-in for Compose UI's LayoutCoordinates (outside code); the UI stand-in runs no layout.
public abstract class NodeCoords {
    /** Packed position in the root; 0 until placed. */
    public long position;

    /** The offset, in the target layer's space, of a point given in this one. */
    public abstract long calculateOffset(Layer target, long offset);
}
