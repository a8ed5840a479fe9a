package unnamed;

// Stand-in for Compose UI's TextFieldValue (outside code): the text and the packed selection range.
public final class TextValue {
    public final Text text;
    public final long selection;

    public TextValue(Text text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** copy$default: mask bit 0 keeps the text, bit 1 keeps the selection. */
    public static TextValue copy(TextValue value, Text text, long selection, int mask) {
        return new TextValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }

    /** Stand-in for Compose UI's AnnotatedString. */
    public static final class Text {
        public final String raw;

        public Text(String raw) {
            this.raw = raw;
        }
    }
}
