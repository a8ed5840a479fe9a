package unnamed;

// Stand-in for Compose foundation's NearestRangeKeyIndexMap fields (outside code).
public final class SelectionBuilder {
    public Object payload;
    public Object[] slots;
    public int count;
}
