package unnamed;

// Stand-in for Compose UI's ContentDrawScope (outside code); drawing itself is PaintScope's.
public abstract class DrawScope implements PaintScope {
    public DrawContext context;

    public abstract void drawContent();
}
