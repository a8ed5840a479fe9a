package unnamed;

// Stand-in for Compose foundation's ValueInsets (outside code).
public final class LabelWithBounds {
    public final Bounds insets;
    public final String name;

    public LabelWithBounds(Bounds insets, String name) {
        this.insets = insets;
        this.name = name;
    }
}
