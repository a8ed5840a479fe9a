package unnamed;

// PLACEHOLDER (zxing)
public class FormatException {
}
