package unnamed;

// Stand-in for Compose UI's GlobalPositionAwareModifierNode (outside code).
public interface Observer {
    void onPositioned(PositionInfo coordinates);
}
