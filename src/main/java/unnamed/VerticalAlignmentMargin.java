package unnamed;

/**
 * Finds an offset for an item of a given size along the low 32 bits of a packed available space,
 * keeping a margin at both ends. The alignment proposes a position, which is then clamped between
 * the margins, and an item too big to fit between them is centred instead.
 */
public final class VerticalAlignmentMargin implements VerticalArrangement {
    public final HorizontalAlignment alignment;
    public final int margin;

    public VerticalAlignmentMargin(HorizontalAlignment alignment,
            int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    public @Override final int arrange(
                Density density,
                long availableSpace,
                int indent) {
        // Only the low 32 bits are read as the available extent.
        int maxSpace = (int)(availableSpace & 4294967295L);
        int available = maxSpace - margin*2;
        int result;
        // An item too big for the space inside the margins is centred in the full space; e.g.
        // space 100, margin 10, size 90 leaves 80 available, so the result is round(10 / 2.0) = 5.
        if (indent >= available) {
            result = Math.round((1 + 0.0f)
                * ((maxSpace - indent)/2.0f));
        } else {
            int i = alignment.align(indent, maxSpace);
            // The aligned position is clamped to the range from margin to maxSpace - margin -
            // indent; e.g. space 100, margin 10, size 30 and an aligned value of 75 give 60.
            result = ComposeUtil.clamp(i, margin, (maxSpace - margin) - indent);
        }
        return result;
    }

    public @Override final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VerticalAlignmentMargin))
            return false;
        VerticalAlignmentMargin rhs = (VerticalAlignmentMargin) other;
        if (!alignment.equals(rhs.alignment)
                || margin != rhs.margin) {
            return false;
        }
        return true;
    }

    public @Override final int hashCode() {
        return Integer.hashCode(margin)
            + Float.hashCode(alignment.bias)*31;
    }

    public @Override final String toString() {
        // Reads e.g. Vertical(alignment=..., margin=10).
        StringBuilder sb = new StringBuilder()
            .append("Vertical(alignment=");
        sb.append(alignment);
        sb.append(", margin=");
        sb.append(margin);
        sb.append(')');
        return sb.toString();
    }
}
