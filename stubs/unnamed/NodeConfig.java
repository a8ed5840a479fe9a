package unnamed;

// Stand-in for Compose UI's SemanticsConfiguration (the stand-in records no semantics) (outside code).
public final class NodeConfig {
}
