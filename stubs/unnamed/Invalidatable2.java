package unnamed;

// Stand-in for the Compose runtime's Applier as the change-list operations pass it (outside code).
public interface Invalidatable2 {
}
