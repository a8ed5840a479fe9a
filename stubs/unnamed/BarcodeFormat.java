package unnamed;

// PLACEHOLDER (zxing)
public class BarcodeFormat {
}
