package unnamed;

// Stand-in for Compose UI's Unit-like semantics value (outside code).
public final class EmptyValue {
}
