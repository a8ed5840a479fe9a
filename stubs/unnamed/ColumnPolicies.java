package unnamed;

// Stand-in for foundation's columnMeasurePolicy (outside code).
public final class ColumnPolicies {
    private ColumnPolicies() { }

    /**
     * Makes a new policy each call; Compose remembers one.
     */
    public static ColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return new LayoutPolicy("column", arrangement, alignment);
    }
}
