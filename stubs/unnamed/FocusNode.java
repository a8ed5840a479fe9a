package unnamed;

// Stand-in for Compose UI's FocusTargetNode (outside code).
public class FocusNode extends ModifierNode {
}
