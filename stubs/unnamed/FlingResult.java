package unnamed;

// Stand-in for a Compose foundation scroll type (outside code).
public interface FlingResult {
}
