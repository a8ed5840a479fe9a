package unnamed;

// Stand-in for Compose UI's ContentDrawScope (outside code).
public interface ContentDrawer {
    void drawContent();
}
