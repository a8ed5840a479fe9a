package unnamed;

// PLACEHOLDER (zxing)
public class Modulus {
}
