package unnamed;

// Stand-in for the Compose runtime's empty-slot marker type (outside code); see EmptyMarker.
public interface EmptySlot {
}
