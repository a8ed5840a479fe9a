package unnamed;

// PLACEHOLDER (zxing)
public class BinaryBitmap {
}
