package unnamed;

// PLACEHOLDER (zxing)
public class BitArray {
}
