package unnamed;

// PLACEHOLDER (app)
public class ApiException {
}
