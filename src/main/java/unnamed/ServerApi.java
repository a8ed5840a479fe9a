package unnamed;

// PLACEHOLDER (app)
public class ServerApi {
}
