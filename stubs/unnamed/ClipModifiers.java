package unnamed;

// PLACEHOLDER (ui-runtime)
public class ClipModifiers {
}
