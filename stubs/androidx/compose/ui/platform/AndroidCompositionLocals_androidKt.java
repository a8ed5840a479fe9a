package androidx.compose.ui.platform;

// Stand-in for Compose UI's Android composition locals (outside code): the key the host view is provided under.
public final class AndroidCompositionLocals_androidKt {
    private static final Object LocalView = new Object() {
        @Override
        public String toString() { return "LocalView"; }
    };

    public static Object getLocalView() {
        return LocalView;
    }
}
