package unnamed;

// PLACEHOLDER (kotlin)
public class CollectionUtils {
}
