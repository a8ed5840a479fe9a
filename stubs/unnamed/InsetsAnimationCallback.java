package unnamed;

// PLACEHOLDER (androidx)
public class InsetsAnimationCallback {
}
