package unnamed;

// PLACEHOLDER (app)
public class ApiClient {
}
