package unnamed;

// PLACEHOLDER (kotlin)
public class KeyDecoding {
}
