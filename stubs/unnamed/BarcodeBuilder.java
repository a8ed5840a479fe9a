package unnamed;

// PLACEHOLDER (zxing)
public class BarcodeBuilder {
}
