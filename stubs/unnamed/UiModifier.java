package unnamed;

// Stand-in for Compose UI's Modifier (outside code): only a click action is recorded; layout and drawing are ignored.
public interface UiModifier {
    /** The click of a clickable element in this modifier, or null. */
    default Action clickAction() { return null; }
}
