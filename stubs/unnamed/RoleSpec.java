package unnamed;

// Stand-in for Compose UI's semantics Role (outside code).
public final class RoleSpec {
    public final int value;

    public RoleSpec(int value) {
        this.value = value;
    }
}
