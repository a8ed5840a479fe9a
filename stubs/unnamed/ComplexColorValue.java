package unnamed;

// PLACEHOLDER (androidx)
public class ComplexColorValue {
}
