package unnamed;

// Stand-in for foundation's maybeCachedBoxMeasurePolicy (outside code); same as BoxMeasure.
public final class BoxPolicies {
    private BoxPolicies() { }

    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy("box", null, alignment);
    }
}
