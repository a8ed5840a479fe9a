package unnamed;

// Stand-in for a library constant of the 15-bit packing helpers (outside code, origin unknown).
public final class PackedValues {
    public static final int base = 15;
}
