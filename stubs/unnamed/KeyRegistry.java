package unnamed;

// Stand-in for Compose UI's SemanticsProperties (outside code).
public final class KeyRegistry {
    public static final AccessibilityKey NODE_KEY = new AccessibilityKey("ToggleableState");
}
