package unnamed;

// Stand-in for Compose UI's child LayoutCoordinates (outside code).
public interface Probe {
}
