package unnamed;

// PLACEHOLDER (kotlin)
public class MappedMarker {
}
