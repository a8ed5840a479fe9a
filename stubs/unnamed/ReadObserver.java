package unnamed;

// Stand-in for Compose UI's observeReads: the stand-in tracks no reads, so the block just runs (outside code).
public final class ReadObserver {
    private ReadObserver() {
    }

    public static void observeReads(BaseNode node, Action block) {
        block.invoke();
    }
}
