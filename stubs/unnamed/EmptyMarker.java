package unnamed;

// Stand-in for the Compose runtime's Composer.Empty (outside code): the one empty-slot marker under all its names.
public final class EmptyMarker implements SlotMarker, EmptySlot {
    public static final EmptyMarker EMPTY = new EmptyMarker();
    public static final EmptyMarker VALUE = EMPTY;
    public static final EmptyMarker INSTANCE = EMPTY;

    private EmptyMarker() { }

    @Override
    public String toString() { return "Empty"; }
}
