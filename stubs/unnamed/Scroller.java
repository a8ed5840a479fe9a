package unnamed;

// PLACEHOLDER (unknown)
public class Scroller {
}
