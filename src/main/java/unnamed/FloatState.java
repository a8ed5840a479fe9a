/*
 * Wraps a FloatStateSource so its current value can be read as a float, and delegates equality and
 * hashing to that source.
 */
package unnamed;

public final class FloatState implements FloatSource {
    public final FloatStateSource state;

    public FloatState(FloatStateSource source) {
        this.state = source;
    }

    public float getValue() {
        // Throws ClassCastException if the source yields something that is not a Number.
        return ((Number) state.get()).floatValue();
    }

    @Override
    public Action source() {
        return state;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof FloatState) {
            // Compares against the other wrapper's source, so two FloatState objects over equal
            // sources are equal.
            Action otherSource = ((FloatSource) other).source();
            return state.equals(otherSource);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}
