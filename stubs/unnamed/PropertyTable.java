package unnamed;

// Stand-in for Compose UI's SemanticsPropertiesKt delegated-property table (outside code): slots only, read and discarded.
public final class PropertyTable {
    public static final PropertyRef[] PROPERTIES = new PropertyRef[25];
}
