package unnamed;

// PLACEHOLDER (app)
public class CountryCodes {
}
