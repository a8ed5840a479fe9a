package unnamed;

// Stand-in for Compose UI's SemanticsModifierNode (outside code).
public interface Interactive {
    void applySemantics(SemanticsReceiver receiver);
}
