package unnamed;

// Stand-in for Compose UI's SemanticsProperties (outside code).
public final class SemanticsKeys {
    /**
     * Keys carry names only, no merge policies.
     */
    public static final SemanticsEntry DESCRIPTION = new SemanticsEntry("ContentDescription");
    public static final SemanticsEntry MARKER = new SemanticsEntry("InvisibleToUser");
    public static final SemanticsEntry TRAVERSAL_INDEX = new SemanticsEntry("TraversalIndex");
    public static final SemanticsEntry ROLE = new SemanticsEntry("Role");

    private SemanticsKeys() { }
}
