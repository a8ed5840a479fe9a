package unnamed;

import kotlin.reflect.KProperty;

// Stand-in for Compose UI's SemanticsPropertiesKt (outside code).
public final class SemanticsHelpers {
    public static final KProperty[] PROPERTIES = PropertyTable.PROPERTIES;

    private SemanticsHelpers() { }

    public static void setDescription(SemanticsScope scope, String description) {
        // Stores the bare string; Compose stores a list.
        SemanticsKeys.DESCRIPTION.set(scope, description);
    }

    public static void setRole(SemanticsScope scope, int role) {
        SemanticsKeys.ROLE.set(scope, role);
    }
}
