package unnamed;

// Stand-in for a Compose layout MeasurePolicy (outside code); see LayoutPolicy.
public interface RowMeasurePolicy extends MeasurePolicy2 {
}
