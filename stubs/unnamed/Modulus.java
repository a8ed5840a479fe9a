package unnamed;

// Stand-in for the BitArray an RSS expanded decoder reads (outside code); same as BitArray.
public class Modulus extends BitArray {
    public Modulus(com.google.zxing.common.BitArray bits) {
        super(bits);
    }
}
