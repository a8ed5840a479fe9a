package unnamed;

// Stand-in for the Compose runtime's DisposableEffect (outside code); the UI stand-in has no disposal.
public final class EffectHelper {
    public static void observe(Object key, ActionHandler effect, Composer composer) {
        throw new UnsupportedOperationException("DisposableEffect is not supported by the UI stand-in");
    }
}
