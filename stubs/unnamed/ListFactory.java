package unnamed;

// PLACEHOLDER (kotlin)
public class ListFactory {
}
