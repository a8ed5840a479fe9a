package unnamed;

// PLACEHOLDER (kotlin)
public class IndexCounter {
}
