package unnamed;

// Stand-in for kotlin.ranges.IntRange (outside code); same as Range.
public final class IndexRange extends Range {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}
