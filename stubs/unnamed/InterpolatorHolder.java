package unnamed;

// PLACEHOLDER (androidx)
public class InterpolatorHolder {
}
