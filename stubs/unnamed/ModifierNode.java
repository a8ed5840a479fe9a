package unnamed;

// Stand-in for Compose UI's Modifier.Node (outside code).
public abstract class ModifierNode {
}
