package unnamed;

// PLACEHOLDER (kotlin)
public class TextSplitter {
}
