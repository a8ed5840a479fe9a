package unnamed;

// PLACEHOLDER (androidx)
public class CompatCallback {
}
