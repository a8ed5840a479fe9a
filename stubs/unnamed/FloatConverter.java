package unnamed;

// Stand-in for animation's TwoWayConverter for floats (outside code).
public abstract class FloatConverter {
    public float typeFactor;

    public abstract float normalize(float value);

    public abstract float denormalize(float value);

    public abstract long toLong(float value);

    public abstract float vectorize(float factor, long target, int dimension);
}
