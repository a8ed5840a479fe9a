package unnamed;

// PLACEHOLDER (app)
public class ConnectionState {
}
