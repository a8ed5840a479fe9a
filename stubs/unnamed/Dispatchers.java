package unnamed;

// Stand-in for ComposeUiNode.Constructor (outside code); same as NodeFactory (not kotlinx's Dispatchers).
public interface Dispatchers extends NodeFactory {
}
