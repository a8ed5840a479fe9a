package unnamed;

// PLACEHOLDER (zxing)
public class UpcEanReader {
}
