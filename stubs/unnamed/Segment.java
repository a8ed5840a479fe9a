package unnamed;

// PLACEHOLDER (coroutines)
public class Segment {
}
