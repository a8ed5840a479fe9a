package unnamed;

// PLACEHOLDER (app)
public class LicenseBundle {
}
