package unnamed;

// PLACEHOLDER (app)
public class LicenseKey {
}
