package unnamed;

// Stand-in for ComposeUiNode's property setters (outside code); same as NodeSetter.
public interface NodeKey extends NodeSetter {
}
