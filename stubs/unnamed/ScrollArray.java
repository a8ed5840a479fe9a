package unnamed;

// Stand-in for Compose UI's Density (outside code).
public interface ScrollArray {
}
