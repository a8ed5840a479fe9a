package unnamed;

// Stand-in for Compose's InfiniteTransition frame callback (outside code).
public final class ScaleStep implements ActionHandler {
    public final ScaleSource source;
    public final float scale;

    public ScaleStep(ScaleSource source, float scale) {
        this.source = source;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return source.onFrame((Long) frameTimeNanos, scale);
    }
}
