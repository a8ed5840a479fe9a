package unnamed;

// PLACEHOLDER (kotlin)
public class PropertyRef {
}
