package unnamed;

// Stand-in for Compose UI's semantics Role (outside code).
public interface RoleSpec {
}
