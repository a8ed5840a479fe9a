package unnamed;

// PLACEHOLDER (unknown)
public class Page {
}
