package unnamed;

// Stand-in for foundation's columnMeasurePolicy (outside code).
public final class LinearPolicies {
    private LinearPolicies() { }

    public static LinearPolicy linearPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        // New each call; Compose remembers one.
        return new LayoutPolicy("column", arrangement, alignment);
    }
}
