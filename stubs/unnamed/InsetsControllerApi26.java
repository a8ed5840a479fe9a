package unnamed;

// PLACEHOLDER (androidx)
public class InsetsControllerApi26 {
}
