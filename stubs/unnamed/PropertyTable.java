package unnamed;

import kotlin.reflect.KProperty;

// Stand-in for Compose UI's SemanticsPropertiesKt delegated-property table (outside code): slots only, read and discarded.
public final class PropertyTable {
    public static final KProperty[] PROPERTIES = new KProperty[25];
}
