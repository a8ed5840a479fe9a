package unnamed;

// PLACEHOLDER (unknown)
public class Modifier {
}
