package unnamed;

// PLACEHOLDER (kotlin)
public class StdlibSupport {
}
