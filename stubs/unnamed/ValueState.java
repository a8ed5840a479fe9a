package unnamed;

// PLACEHOLDER (ui-runtime)
public class ValueState {
}
