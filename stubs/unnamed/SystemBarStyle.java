package unnamed;

// PLACEHOLDER (androidx)
public class SystemBarStyle {
}
