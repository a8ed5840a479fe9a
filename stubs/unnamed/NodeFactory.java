package unnamed;

// Stand-in for ComposeUiNode.Constructor (outside code); the stand-in composer builds its output node itself.
public interface NodeFactory {
}
