package unnamed;

// Stand-in for androidx.collection's emptyObjectIntMap (outside code).
public final class IntMapDefaults {
    public static final IntMap empty = new IntMap(0);
}
