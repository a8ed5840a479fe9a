/*
 * Four ruler lines for a rectangle's edges, built in one of two ways chosen by constructor. kind 1
 * names a set of fresh RulerLines that have no underlying set. kind 0 combines several RectRulers
 * by gathering each edge across all of them into a VerticalRulerSet or HorizontalRulerSet. Left
 * and right are RulerLine kind 1, and top and bottom are kind 0. The left and top sets get flag 0,
 * the right and bottom sets flag 1. The getters return the same field for either kind. toString
 * prints either "innermostOf(...)" over the parts or "RectRulers(name)".
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class RectRulers {
    // 1: named rulers, 0: innermost of several rulers
    public final int kind;
    /**
     * A String name for kind 1 or a RectRulers[] for kind 0; toString casts it by kind.
     */
    public final Serializable source;
    public final RulerLine left;
    public final RulerLine top;
    public final RulerLine right;
    public final RulerLine bottom;

    public RectRulers(String name) {
        this.kind = 1;
        this.source = name;
        this.left = new RulerLine(1, null);
        this.top = new RulerLine(0, null);
        this.right = new RulerLine(1, null);
        this.bottom = new RulerLine(0, null);
    }

    /**
     * The getters of each part are read here, so every part must already be built. An empty array
     * gives sets over zero lines.
     */
    public RectRulers(RectRulers[] horizontalRulerArr) {
        this.kind = 0;
        this.source = horizontalRulerArr;
        int length = horizontalRulerArr.length;
        RulerLine[] lefts = new RulerLine[length];
        for (int i = 0; i < length; i++) {
            // Example: inputs [a, b] give lefts [a.left, b.left]; the other three edges are
            // gathered the same way.
            lefts[i] = ((RectRulers[]) this.source)[i].getLeft();
        }
        VerticalRulerSet leftSet = new VerticalRulerSet(lefts, 0);
        this.left = new RulerLine(1, leftSet);
        int length2 = ((RectRulers[]) this.source).length;
        RulerLine[] tops = new RulerLine[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            tops[i2] = ((RectRulers[]) this.source)[i2].getTop();
        }
        this.top = new RulerLine(0, new HorizontalRulerSet(tops, 0));
        int length3 = ((RectRulers[]) this.source).length;
        RulerLine[] rights = new RulerLine[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rights[i3] = ((RectRulers[]) this.source)[i3].getRight();
        }
        VerticalRulerSet rightSet = new VerticalRulerSet(rights, 1);
        this.right = new RulerLine(1, rightSet);
        int length4 = ((RectRulers[]) this.source).length;
        RulerLine[] bottoms = new RulerLine[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            bottoms[i4] = ((RectRulers[]) this.source)[i4].getBottom();
        }
        this.bottom = new RulerLine(0, new HorizontalRulerSet(bottoms, 1));
    }

    public final RulerLine getLeft() {
        switch (this.kind) {
            case 0:
                return this.left;
            default:
                return this.left;
        }
    }

    public final RulerLine getRight() {
        switch (this.kind) {
            case 0:
                return this.right;
            default:
                return this.right;
        }
    }

    public final RulerLine getBottom() {
        switch (this.kind) {
            case 0:
                return this.bottom;
            default:
                return this.bottom;
        }
    }

    public final RulerLine getTop() {
        switch (this.kind) {
            case 0:
                return this.top;
            default:
                return this.top;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                RectRulers[] horizontalRulers = (RectRulers[]) this.source;
                Intrinsics.checkNotNullParameter(horizontalRulers, "<this>");
                StringBuilder builder = new StringBuilder();
                builder.append("innermostOf(");
                int count = 0;
                for (RectRulers rulers : horizontalRulers) {
                    // A separator goes before every element after the first, giving for example
                    // "innermostOf(a, b)".
                    if (++count > 1) {
                        builder.append(", ");
                    }
                    StdlibSupport.appendElement(builder, rulers, null);
                }
                builder.append(")");
                return builder.toString();
            }
            default:
                String str = (String) this.source;
                // A null name falls back to the default Object.toString.
                return str != null ? "RectRulers(" + str + ")" : super.toString();
        }
    }
}
