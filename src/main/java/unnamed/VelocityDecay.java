package unnamed;

/**
 * Single-method contract that computes a packed long from a density, two longs and a layout
 * direction.
 */
public interface VelocityDecay {
    
    public long decay(
            Density density,
            long value,
            LayoutDirection velocity,
            long scaleY);
}
