package unnamed;

// Stand-in for ZXing's rss.expanded.decoders.GeneralAppIdDecoder (outside code): reads numbers
// out of the decoded information bits.
public final class ModularMath {
    public final Modulus modulus;

    public ModularMath(Modulus modulus) {
        this.modulus = modulus;
    }

    // The value of the bits [pos, pos + bits), the first one most significant.
    public static int mod(int pos, int bits, Modulus information) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }
}
