package unnamed;

// Stand-in for a Compose integer rectangle (the anchor bounds of a menu position; outside code).
public interface Density {
}
