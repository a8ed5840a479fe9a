package unnamed;

// PLACEHOLDER (app)
public class ProxyConfig {
}
