package unnamed;

// Stand-in for Compose UI's Modifier companion, the empty modifier (outside code).
public final class ModifierCompanion implements ModifierRoot {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion Default = INSTANCE;

    private ModifierCompanion() { }
}
