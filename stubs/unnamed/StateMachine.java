package unnamed;

// PLACEHOLDER (unknown)
public class StateMachine {
}
