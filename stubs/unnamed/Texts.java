package unnamed;

// Stand-in for material3's Text (outside code); same as TextComposables.
public final class Texts {
    private Texts() { }

    public static void text(String text, UiModifier modifier, long color, long fontSize, TextWeight fontWeight, Object fontFamily,
            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, ComposeContext composer, int changed, int changed1, int defaults) {
        // Styling is dropped; text and modifier alone remain.
        Ui.text(composer, text, modifier);
    }
}
