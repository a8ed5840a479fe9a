package unnamed;

// PLACEHOLDER (zxing)
public class NotFoundException {
}
