package unnamed;

// PLACEHOLDER (androidx)
public class InsetsHolder {
}
