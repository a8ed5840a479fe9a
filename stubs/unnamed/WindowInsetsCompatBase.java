package unnamed;

// PLACEHOLDER (androidx)
public class WindowInsetsCompatBase {
}
