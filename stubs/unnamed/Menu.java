package unnamed;

// Stand-in for Compose material3's SheetState (outside code).
public final class Menu {
    public final Drag dragState = new Drag();

    /** The anchored draggable state. */
    public static final class Drag {
        public final Anchors anchors = new Anchors();
    }

    public static final class Anchors {
        public final java.util.EnumSet<MenuFlag> values = java.util.EnumSet.noneOf(MenuFlag.class);

        public boolean hasAnchor(MenuFlag value) {
            return values.contains(value);
        }
    }
}
