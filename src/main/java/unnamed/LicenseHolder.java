package unnamed;

/** Holds the one LicenseVerifier (the same object as LicenseKey.verifier). */
public final class LicenseHolder {
    public static final LicenseVerifier verifier = LicenseKey.verifier;
}
