package unnamed;

// Stand-in for Compose material3's MenuPosition.Vertical (outside code).
public interface VerticalArrangement {
    int arrange(Density anchorBounds, long windowSize, int menuHeight);
}
