package unnamed;

/** A badge on a server row: its text and colours. */
public final class TextSegment {
    public final String text;
    public final ColorValue color;
    public final ColorValue background;

    public TextSegment(String text, ColorValue color, ColorValue background) {
        this.text = text;
        this.color = color;
        this.background = background;
    }
}
