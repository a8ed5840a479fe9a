package unnamed;

// PLACEHOLDER (zxing)
public class ChecksumException {
}
