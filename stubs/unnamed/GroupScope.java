package unnamed;

// Stand-in for a ColumnScope/BoxScope receiver (outside code): Group, Overlay, DropdownMenu bodies.
public interface GroupScope {
}
