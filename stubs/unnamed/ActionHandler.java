package unnamed;

// PLACEHOLDER (kotlin)
public class ActionHandler {
}
