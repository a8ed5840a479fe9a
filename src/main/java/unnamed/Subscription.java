package unnamed;

// PLACEHOLDER (app)
public class Subscription {
}
