package unnamed;

// PLACEHOLDER (app)
public class LicenseHolder {
}
