package unnamed;

// Stand-in for Compose UI's SemanticsPropertyKey as the R8-renamed code calls it (outside code); see SemanticsEntry.
public final class AccessibilityKey {
    public final SemanticsEntry entry;

    public AccessibilityKey(String name) {
        entry = new SemanticsEntry(name);
    }

    /** receiver[this] = value. */
    public void dispatch(SemanticsReceiver receiver, Object value) {
        entry.set(receiver, value);
    }
}
