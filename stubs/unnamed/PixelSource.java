package unnamed;

// PLACEHOLDER (zxing)
public class PixelSource {
}
