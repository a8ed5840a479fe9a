package unnamed;

// PLACEHOLDER (ui-app)
public class CategorySelection {
}
