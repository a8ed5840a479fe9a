package unnamed;

// PLACEHOLDER (androidx)
public class SystemBarStylerBase {
}
