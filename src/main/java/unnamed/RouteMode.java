package unnamed;

// PLACEHOLDER (app)
public class RouteMode {
}
