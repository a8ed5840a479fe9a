package unnamed;

// Stand-in for foundation's lazy-layout measured state (outside code): the parts it was built from.
public final class ResolvedValue {
    public final Object itemAnimator;
    public final Object itemProvider;
    public final Object keyIndexMap;
    public final Object visibleItems;

    public ResolvedValue(Object itemAnimator, Object itemProvider, Object keyIndexMap, Object visibleItems) {
        this.itemAnimator = itemAnimator;
        this.itemProvider = itemProvider;
        this.keyIndexMap = keyIndexMap;
        this.visibleItems = visibleItems;
    }
}
