package unnamed;

// Stand-in for Compose UI's DrawModifierNode (the library copies draw with either scope type); by default draws the content (outside code).
public interface Tracker {
    default void draw(ContentDrawer scope) {
        scope.drawContent();
    }

    default void draw(DrawScope scope) {
        scope.drawContent();
    }
}
