package unnamed;

// PLACEHOLDER (app)
public class XrayConfig {
}
