package unnamed;

// PLACEHOLDER (kotlin)
public class IndexIterator {
}
