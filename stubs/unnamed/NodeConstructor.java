package unnamed;

// Stand-in for ComposeUiNode.Constructor (outside code); same as NodeFactory.
public interface NodeConstructor extends NodeFactory {
}
