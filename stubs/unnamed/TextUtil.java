package unnamed;

// Stand-in for kotlin's StringsKt (outside code); same helper as TextOps (trim).
public final class TextUtil extends TextOps {
    private TextUtil() {}
}
