package unnamed;

// PLACEHOLDER (unknown)
public class HandlerWrapper {
}
