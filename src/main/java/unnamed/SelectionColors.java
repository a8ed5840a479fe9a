/*
 * Holds two packed colors and gives them value equality, hashing and a readable string.
 */
package unnamed;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors colors = (SelectionColors) other;
        // Both colors are compared through ColorValue.same rather than with == on the longs.
        if (!ColorValue.same(this.handleColor, colors.handleColor)) {
            return false;
        }
        if (ColorValue.same(this.backgroundColor, colors.backgroundColor)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int result = ColorValue.DEFAULT_BITS;
        // The hash is the handle color's hash times 31 plus the background color's hash.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendColor writes the handle color and then the separator text, so the background color
        // follows right after.
        Formatting.appendColor(this.handleColor, sb, ", selectionBackgroundColor=");
        sb.append((Object) ColorValue.describe(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
