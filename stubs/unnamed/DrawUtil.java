package unnamed;

// Stand-in for a draw helper (outside code).
public final class DrawUtil {
    private DrawUtil() { }

    public static void draw(DrawTarget target, Viewport viewport, long offset) {
        target.draw(viewport, offset);
    }
}
