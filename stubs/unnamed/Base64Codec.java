package unnamed;

// PLACEHOLDER (kotlin)
public class Base64Codec {
}
