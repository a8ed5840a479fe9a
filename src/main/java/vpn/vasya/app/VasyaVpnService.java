package vpn.vasya.app;

// PLACEHOLDER (app)
public class VasyaVpnService {
}
