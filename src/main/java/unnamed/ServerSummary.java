package unnamed;

// PLACEHOLDER (app)
public class ServerSummary {
}
