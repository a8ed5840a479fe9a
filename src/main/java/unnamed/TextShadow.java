/*
 * An immutable shadow value made of a colour, an offset and a blur radius, with value equality and
 * a Shadow(...) text form.
 */
package unnamed;

public final class TextShadow {

    /**
     * The default shadow has zero blur, zero offset and the same colour that the no-argument
     * constructor uses.
     */
    public static final TextShadow DEFAULT = new TextShadow(0.0f, UiKt.colorOf(4278190080L), 0L);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public TextShadow() {
        this(0.0f, UiKt.colorOf(4278190080L), 0L);
    }

    public TextShadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextShadow) {
            TextShadow textShadow = (TextShadow) obj;
            // Compares colour and offset through their own helpers and blur radius with float ==.
            if (ColorValue.equalsColor(this.color, textShadow.color) && OffsetValue.equalsOffset(this.offset, textShadow.offset) && this.blurRadius == textShadow.blurRadius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorValue.HASH_SEED;
        // Combines the colour hash times 31 with the offset through mix, then adds the blur radius
        // hash.
        return Float.hashCode(this.blurRadius) + Utils.mix(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        Utils.appendField(this.color, builder, ", offset=");
        return Utils.appendFloatAndChar(builder.append(OffsetValue.toText(this.offset)).append(", blurRadius="), this.blurRadius, ')');
    }
}
