package unnamed;

// PLACEHOLDER (app)
public class EventFeed {
}
