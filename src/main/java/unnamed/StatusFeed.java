package unnamed;

// PLACEHOLDER (app)
public class StatusFeed {
}
