package unnamed;

// Stand-in for a library paged scroller (outside code, origin unknown).
public abstract class Scroller {
    public int base;

    public abstract void scrollTo(int offset);

    public abstract int offsetOf(Tap target);
}
