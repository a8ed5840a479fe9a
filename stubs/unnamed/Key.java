package unnamed;

// Stand-in for Compose UI's ModifierLocal key (compared by identity) (outside code).
public final class Key {
}
