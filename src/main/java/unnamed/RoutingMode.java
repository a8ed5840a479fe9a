package unnamed;

// PLACEHOLDER (app)
public class RoutingMode {
}
