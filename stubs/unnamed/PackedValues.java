package unnamed;

// PLACEHOLDER (unknown)
public class PackedValues {
}
