package unnamed;

// PLACEHOLDER (ui-runtime)
public class MeasurePolicy2 {
}
