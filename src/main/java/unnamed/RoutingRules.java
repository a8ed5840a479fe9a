package unnamed;

// PLACEHOLDER (app)
public class RoutingRules {
}
