package unnamed;

// PLACEHOLDER (app)
public class GameStats {
}
