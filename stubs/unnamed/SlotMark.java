package unnamed;

// Stand-in for the Compose runtime's slot-table Anchor (outside code).
public abstract class SlotMark {
}
