package unnamed;

/**
 * Immutable relative quadratic path segment holding four float deltas, with value equality,
 * hashing and a readable string. The constructor stores its four parameters, in order, into dx1,
 * dy1, dx2 and dy2.
 */
public final class RelativeQuadTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float x1, float x2, float y1, float y2) {
        super(1);
        this.dx1 = x1;
        this.dy1 = x2;
        this.dx2 = y1;
        this.dy2 = y2;
    }

    public @Override final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo obj = (RelativeQuadTo)other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(dx1, obj.dx1) != 0) {
            return false;
        }
        if (Float.compare(dy1, obj.dy1) != 0) {
            return false;
        }
        if (Float.compare(dx2, obj.dx2) != 0) {
            return false;
        }
        if (Float.compare(dy2, obj.dy2) != 0) {
            return false;
        }
        return true;
    }

    public @Override final int hashCode() {
        // Fields are folded in the order dx1, dy1, dx2, dy2 with multiplier 31, so equal segments
        // hash alike.
        return Float.hashCode(dy2)
            + Formatting.combineHash(dx2,
                Formatting.combineHash(dy1, Float.hashCode(dx1)*31, 31), 31);
    }
    public @Override final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        // Produces e.g. RelativeQuadTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0).
        stringbuilder.append("RelativeQuadTo(dx1=").append(dx1);
        stringbuilder.append(", dy1=").append(dy1);
        stringbuilder.append(", dx2=").append(dx2);
        stringbuilder.append(", dy2=").append(dy2);
        char c = ')';
        stringbuilder.append(c);
        String string = stringbuilder.toString();
        return string;
    }
}
