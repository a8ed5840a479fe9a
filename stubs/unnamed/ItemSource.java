package unnamed;

// Stand-in for Compose foundation's lazy layout item provider (outside code).
public final class ItemSource {
    public final Intervals intervals = new Intervals();

    /** IntervalList: the item count and the intervals (Group) in order. */
    public static final class Intervals {
        public int count;
        public final Elements payload = new Elements();
    }
}
