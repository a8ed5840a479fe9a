package unnamed;

// Stand-in for Compose UI's DrawContext (outside code).
public abstract class DrawContext {
    public abstract long size();

    /** DrawScope.drawRect$default (the outline's name is misleading). */
    public static void drawCircle(DrawScope scope, long color, long topLeft, long size, float alpha, int mask) {
        PaintScope.drawRect(scope, color, topLeft, size, alpha, mask);
    }
}
