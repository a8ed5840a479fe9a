package unnamed;

// Stand-in for foundation's rowMeasurePolicy (outside code).
public final class MeasurePolicies {
    private MeasurePolicies() { }

    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        // New each call; Compose remembers one.
        return new LayoutPolicy("row", arrangement, alignment);
    }
}
