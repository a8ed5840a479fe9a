package unnamed;

// Stand-in for ComposeUiNode's property setters (outside code): applies a value to the current output node.
public interface NodeSetter {
    void apply(UiNode node, Object value);
}
