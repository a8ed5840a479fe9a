package unnamed;

// Stand-in for Compose UI's TextUnit sp (outside code); same as TextSizes.
public final class TextUnits {
    private TextUnits() { }

    public static long sp(int value) {
        return TextSizes.sp(value);
    }
}
