package unnamed;

// Stand-in for Compose material3's SheetValue (outside code).
public enum MenuFlag {
    Expanded
}
