package unnamed;

// Stand-in for the Compose runtime's Composer.Companion (outside code); the marker is EmptyMarker's.
public final class SlotMarkers {
    public static final EmptySlot EMPTY = EmptyMarker.EMPTY;
}
