package unnamed;

// Stand-in for a Compose animation holder (outside code).
public final class ScaleHolder {
    public final Object runner;

    public ScaleHolder(Object runner) {
        this.runner = runner;
    }
}
