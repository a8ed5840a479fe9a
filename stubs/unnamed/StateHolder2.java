package unnamed;

// PLACEHOLDER (ui-runtime)
public class StateHolder2 {
}
