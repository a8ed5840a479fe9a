package unnamed;

// PLACEHOLDER (androidx)
public class WindowHelper {
}
