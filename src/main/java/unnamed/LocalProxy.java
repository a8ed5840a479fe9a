package unnamed;

// PLACEHOLDER (app)
public class LocalProxy {
}
