package unnamed;

// PLACEHOLDER (app)
public class VpnStatus {
}
