package unnamed;

// Stand-in for Compose UI's TextStyle (outside code): kept as given; the stand-in draws no text.
public final class TextStyleValue {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object contentColor;
    public final long lineHeight;

    public TextStyleValue(long color, long fontSize, Object fontWeight, Object contentColor, long lineHeight, int flags, long extra, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.contentColor = contentColor;
        this.lineHeight = lineHeight;
    }
}
