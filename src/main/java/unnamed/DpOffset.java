/*
 * Wraps one packed long that holds two floats, with x in the high 32 bits and y in the low 32
 * bits. The class gives the value equality, hashing and a display form.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String toDisplayString(long l) {
        // One fixed packed value is the unspecified sentinel and prints as DpOffset.Unspecified
        // instead of coordinates.
        if (l != 9205357640488583168L) {
            StringBuilder stringbuilder = new StringBuilder();
            // Each half is reinterpreted as raw float bits, not converted numerically, and the
            // result reads "(x, y)" with DpFormat applied to each.
            float x = Float.intBitsToFloat((int) (l >> 32));
            float y = Float.intBitsToFloat((int) (l & 0x00000000FFFFFFFFL));
            String s = DpFormat.format(x);
            stringbuilder.append("(").append(s).append(", ").append(DpFormat.format(y)).append(")");
            String s1 = stringbuilder.toString();
            return s1;
        }
        String s2 = "DpOffset.Unspecified";
        return s2;
    }
    public @Override final boolean equals(Object other) {
        if (other instanceof DpOffset) {
            return packedValue == ((DpOffset)other).packedValue;
        }
        return false;
    }

    public @Override final int hashCode() {
        return Long.hashCode(packedValue);
    }
    public @Override final String toString() {
        long value = packedValue;
        return toDisplayString(value);
    }
}
