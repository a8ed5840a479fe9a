package unnamed;

// PLACEHOLDER (ui-app)
public class OffsetLambda {
}
