package unnamed;

// PLACEHOLDER (androidx)
public class SystemBarDetector {
}
