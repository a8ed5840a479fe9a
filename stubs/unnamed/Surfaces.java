package unnamed;

// Stand-in for Material3's Surface: a surface node around its content (shape, colours and elevation ignored) (outside code).
public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(UiModifier modifier, SurfaceShape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, ComposableContent content, UiComposer composer, int changed, int defaults) {
        Ui.open(composer, "surface").setModifier(modifier);
        Ui.content(composer, content);
        Ui.close(composer);
    }
}
