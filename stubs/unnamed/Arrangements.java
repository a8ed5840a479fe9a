package unnamed;

// Stand-in for foundation's Arrangement (outside code): an arrangement is its spacing in dp.
public final class Arrangements {
    public static final Arrangements top = new Arrangements(0);
    public static final Arrangements start = top;
    public static final Arrangements DEFAULT = top;
    public final float spacing;

    private Arrangements(float spacing) {
        this.spacing = spacing;
    }

    public static Arrangements spacedBy(float dp) {
        return new Arrangements(dp);
    }

    public static Arrangements spacedBy(int dp) {
        return new Arrangements(dp);
    }
}
