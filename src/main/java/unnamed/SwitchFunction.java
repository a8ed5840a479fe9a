package unnamed;

// PLACEHOLDER (app)
public class SwitchFunction {
}
