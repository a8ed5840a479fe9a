package unnamed;

// Stand-in for kotlin's StringsKt (outside code); same helper as TextOps (split).
public final class TextSplitter extends TextOps {
    private TextSplitter() {}
}
