package unnamed;

// PLACEHOLDER (androidx)
public class InsetsControllerBase {
}
