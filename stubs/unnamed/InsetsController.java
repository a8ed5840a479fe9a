package unnamed;

// PLACEHOLDER (androidx)
public class InsetsController {
}
