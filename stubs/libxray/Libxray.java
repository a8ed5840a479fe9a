package libxray;

// PLACEHOLDER (app)
public class Libxray {
}
