package unnamed;

// PLACEHOLDER (zxing)
public class Result {
}
