package unnamed;

// PLACEHOLDER (ui-runtime)
public class PathSegment {
}
