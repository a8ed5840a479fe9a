package unnamed;

// Stand-in for foundation's maybeCachedBoxMeasurePolicy (outside code).
public final class BoxMeasure {
    private BoxMeasure() { }

    public static MeasurePolicy2 boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy("box", null, alignment);
    }
}
