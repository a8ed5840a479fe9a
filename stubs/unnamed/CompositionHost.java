package unnamed;

// Stand-in for the Compose runtime's ComposerImpl fields a slot swap touches (outside code).
public class CompositionHost {
    public Changes changes = new Changes();
    public SlotMark mark;
    public Object counts;
    public Object countMap;

    /** The change-list reader. */
    public static final class Changes {
        public SlotStore store;
        public boolean active;
    }
}
