package unnamed;

// Stand-in for Compose foundation's AndroidWindowInsets (outside code).
public final class Label {
    public final String name;
    public final int type;

    public Label(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
