package unnamed;

// Stand-in for Compose UI's IntrinsicMeasureScope (outside code).
public interface MeasureScope {
}
