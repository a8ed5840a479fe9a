package unnamed;

// PLACEHOLDER (ui-runtime)
public class ScaleSource {
}
