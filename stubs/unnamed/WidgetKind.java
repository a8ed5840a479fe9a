package unnamed;

// Stand-in for Compose foundation's text-classifier widget type (outside code).
public enum WidgetKind {
    EditText, TextView
}
