package unnamed;

// Stand-in for a draw callback (outside code).
public interface DrawTarget {
    void draw(Viewport viewport, long offset);
}
