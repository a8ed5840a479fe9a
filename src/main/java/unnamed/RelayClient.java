package unnamed;

// PLACEHOLDER (app)
public class RelayClient {
}
