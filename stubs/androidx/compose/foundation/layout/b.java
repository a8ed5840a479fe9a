package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for foundation's padding modifiers (R8 names, outside code): layout is ignored, the modifier passes through.
public final class b {
    private b() { }

    public static UiModifier g(UiModifier modifier, float all) { return modifier; }
    public static UiModifier h(UiModifier modifier, float horizontal, float vertical) { return modifier; }
    public static UiModifier i(UiModifier modifier, float horizontal, float vertical, int mask) { return modifier; }
    public static UiModifier j(UiModifier modifier, float start, float top, float end, float bottom, int mask) { return modifier; }
}
