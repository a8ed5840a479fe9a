package unnamed;

// Stand-in for a Compose layout MeasurePolicy (outside code); see LayoutPolicy.
public interface ColumnMeasurePolicy extends MeasurePolicy2 {
}
