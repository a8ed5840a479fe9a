package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for foundation's weight modifier element (outside code): recorded, not measured.
public final class LayoutWeightElement implements UiModifier {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
