package unnamed;

// Stand-in for kotlin's CharsKt.checkRadix (outside code).
public final class Radix {
    private Radix() {}

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
