package androidx.compose.foundation.layout;

import unnamed.ModifierCompanion;
import unnamed.UiModifier;

// Stand-in for foundation's size modifiers (R8 names, outside code): layout is ignored, the modifier passes through.
public final class c {
    private c() { }

    public static UiModifier c(UiModifier modifier, float fraction) { return modifier; }
    public static UiModifier e(UiModifier modifier, float height) { return modifier; }
    public static UiModifier k(UiModifier modifier, float size) { return modifier; }
    public static UiModifier n(float width) { return ModifierCompanion.INSTANCE; }
    public static UiModifier p(UiModifier modifier) { return modifier; }
}
