package unnamed;

// Stand-in for Compose UI's Alignment companion and Arrangement.Start (outside code).
public final class Alignments {
    public static final Arrangements Start = Arrangements.start;
    public static final HorizontalAlignment start = new HorizontalAlignment(-1);
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0);

    private Alignments() { }
}
