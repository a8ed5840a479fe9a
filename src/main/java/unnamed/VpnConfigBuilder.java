package unnamed;

// PLACEHOLDER (app)
public class VpnConfigBuilder {
}
