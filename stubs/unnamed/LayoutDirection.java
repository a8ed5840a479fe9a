package unnamed;

// Stand-in for Compose UI's LayoutDirection (outside code).
public enum LayoutDirection {
    Ltr, Rtl
}
