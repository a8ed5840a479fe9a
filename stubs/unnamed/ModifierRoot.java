package unnamed;

// Stand-in for Compose UI's Modifier companion (outside code); same object as ModifierCompanion.INSTANCE.
public interface ModifierRoot extends UiModifier {
    ModifierRoot INSTANCE = ModifierCompanion.INSTANCE;
}
