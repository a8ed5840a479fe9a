package unnamed;

// PLACEHOLDER (app)
public class BootstrapTunnel {
}
