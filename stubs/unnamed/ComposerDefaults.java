package unnamed;

// Stand-in for the Compose runtime's Composer.Companion (outside code).
public final class ComposerDefaults {
    public static final EmptyMarker Empty = EmptyMarker.EMPTY;
}
