package unnamed;

// PLACEHOLDER (kotlin)
public class TextOps {
}
