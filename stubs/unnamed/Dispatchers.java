package unnamed;

// PLACEHOLDER (ui-runtime)
public class Dispatchers {
}
