package unnamed;

// PLACEHOLDER (app)
public class ReserveCredentials {
}
