package unnamed;

// Stand-in for the Compose runtime's SlotWriter (outside code).
public abstract class SlotStore {
}
