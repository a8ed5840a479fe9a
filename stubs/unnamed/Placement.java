package unnamed;

// Stand-in for the Compose runtime's RememberManager as the change-list operations pass it (outside code).
public interface Placement {
}
