package unnamed;

// Stand-in for Compose UI's LayoutCoordinates (outside code).
public interface PositionInfo {
    long positionInRoot();
}
