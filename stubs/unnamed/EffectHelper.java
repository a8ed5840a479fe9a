package unnamed;

// PLACEHOLDER (ui-runtime)
public class EffectHelper {
}
