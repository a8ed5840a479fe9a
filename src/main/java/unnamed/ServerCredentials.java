package unnamed;

// PLACEHOLDER (app)
public class ServerCredentials {
}
