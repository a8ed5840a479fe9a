package unnamed;

// PLACEHOLDER (kotlin)
public class MapSizing {
}
