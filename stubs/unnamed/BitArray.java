package unnamed;

// Stand-in for com.google.zxing.common.BitArray (outside code): a row of black (true) and white
// modules, handed on to the real bit array.
public class BitArray {
    public final com.google.zxing.common.BitArray bits;
    public final int size;

    public BitArray(com.google.zxing.common.BitArray bits) {
        this.bits = bits;
        this.size = bits.getSize();
    }

    public boolean get(int i) {
        return bits.get(i);
    }

    public int getNextSet(int from) {
        return bits.getNextSet(from);
    }

    public int getNextUnset(int from) {
        return bits.getNextUnset(from);
    }

    public boolean isRange(int start, int end, boolean value) {
        return bits.isRange(start, end, value);
    }

    public void reverse() {
        bits.reverse();
    }
}
