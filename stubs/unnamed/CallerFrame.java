package unnamed;

// PLACEHOLDER (kotlin)
public class CallerFrame {
}
