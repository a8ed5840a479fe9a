package unnamed;

// Stand-in for Compose UI's focus owner (outside code).
public final class FocusSearchRoot {
    public final FocusNode root;

    public FocusSearchRoot(FocusNode root) {
        this.root = root;
    }
}
