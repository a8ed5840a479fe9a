package unnamed;

// PLACEHOLDER (app)
public class ItemInfo {
}
