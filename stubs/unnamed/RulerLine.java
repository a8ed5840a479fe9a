package unnamed;

// Stand-in for Compose UI's VerticalRuler/HorizontalRuler (outside code): axis 1 vertical, 0 horizontal.
public final class RulerLine {
    public final int axis;
    public final Object source;

    public RulerLine(int axis, Object source) {
        this.axis = axis;
        this.source = source;
    }
}
