package unnamed;

// PLACEHOLDER (app)
public class ServerLoop {
}
