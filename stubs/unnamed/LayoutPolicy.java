package unnamed;

// Stand-in for foundation's Row/Column/Box measure policies (outside code): records what it was built from; nothing is measured.
public final class LayoutPolicy extends UnsupportedMeasurePolicy implements ColumnMeasurePolicy, RowMeasurePolicy, LinearPolicy, BoxPolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    LayoutPolicy(String kind, Object arrangement, Object alignment) {
        super("the stand-in UI runtime does not measure");
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
