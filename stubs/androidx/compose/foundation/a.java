package androidx.compose.foundation;

import unnamed.Action;
import unnamed.ShapeSpec;
import unnamed.UiModifier;

// Stand-in for foundation's background and clickable modifiers (R8 names, outside code): only the click is recorded.
public final class a {
    private a() { }

    /** A modifier that adds a click to the modifier before it. */
    public static final class Clickable implements UiModifier {
        public final UiModifier inner;
        public final Action onClick;

        Clickable(UiModifier inner, Action onClick) {
            this.inner = inner;
            this.onClick = onClick;
        }

        @Override
        public Action clickAction() {
            return onClick;
        }
    }

    /** background(color, shape): drawing is ignored. */
    public static UiModifier b(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }

    /** clickable(enabled, onClickLabel, role, onClick)$default: mask bit 0 means enabled takes its default, true. */
    public static UiModifier f(UiModifier modifier, boolean enabled, String onClickLabel, Action onClick, int mask) {
        if ((mask & 1) != 0) enabled = true;
        return enabled ? new Clickable(modifier, onClick) : modifier;
    }
}
