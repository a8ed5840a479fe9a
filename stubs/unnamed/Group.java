package unnamed;

// Stand-in for Compose foundation's IntervalList.Interval (outside code).
public final class Group {
    public final int startIndex;
    public final int size;
    public final Content content;

    public Group(int startIndex, int size, Content content) {
        this.startIndex = startIndex;
        this.size = size;
        this.content = content;
    }

    /** The interval's content: its key factory (index -> key), or null. */
    public static final class Content {
        public final ActionHandler key;

        public Content(ActionHandler key) {
            this.key = key;
        }
    }
}
