package unnamed;

// PLACEHOLDER (kotlin)
public class CollectionUtil {
}
