package unnamed;

// Stand-in for the Compose runtime's Composer.Companion (outside code).
public final class RememberMarkers {
    public static final EmptySlot EMPTY = EmptyMarker.EMPTY;
}
