package unnamed;

// Stand-in for material3's Text (outside code): emits a text node; a clickable modifier makes it clickable.
// Style arguments are accepted and ignored (maxLines 0 / softWrap false are defaulted placeholders).
public final class TextComposables {
    private TextComposables() { }

    public static void Text(String text, UiModifier modifier, long color, long fontSize, TextWeight fontWeight, Object fontFamily,
            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, ComposeContext composer, int changed, int changed1, int defaults) {
        Ui.text(composer, text, modifier);
    }
}
