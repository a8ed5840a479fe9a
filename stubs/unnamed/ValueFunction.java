package unnamed;

// Stand-in for Compose UI's node function marker (outside code).
public interface ValueFunction {
}
