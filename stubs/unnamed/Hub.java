package unnamed;

// Stand-in for Compose foundation's lazy layout item animator holder (outside code).
public final class Hub {
    public final State state = new State();

    public static final class State {
        public Ref rangeRef;
    }
}
