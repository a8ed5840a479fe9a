package unnamed;

// PLACEHOLDER (ui-runtime)
public class Invalidatable2 {
}
