package unnamed;

// Stand-in for foundation's rowMeasurePolicy (outside code).
public final class RowPolicies {
    private RowPolicies() { }

    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        // Ignores composer and changed and remembers nothing, so each call builds a new policy.
        return new LayoutPolicy("row", arrangement, alignment);
    }
}
