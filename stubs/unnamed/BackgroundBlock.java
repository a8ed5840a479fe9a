package unnamed;

// PLACEHOLDER (unknown)
public class BackgroundBlock {
}
