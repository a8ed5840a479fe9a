package unnamed;

// PLACEHOLDER (zxing)
public class ModularMath {
}
