/*
 * Holds shared animation constants: one cubic easing curve built from four control values and one
 * value tag, both created once when the class loads.
 */
package unnamed;

public abstract class AnimationDefaults {
    
    public static final CubicEasing FAST_OUT_SLOW_IN =
            new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);

    public static final ValueTag DEFAULT_SPRING;

    static {
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        DEFAULT_SPRING = new ValueTag(6);
    }
}
