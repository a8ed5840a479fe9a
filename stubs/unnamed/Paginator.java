package unnamed;

// PLACEHOLDER (unknown)
public class Paginator {
}
