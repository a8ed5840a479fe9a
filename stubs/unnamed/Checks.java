package unnamed;

import java.util.Objects;

// Stand-in for kotlin.jvm.internal.Intrinsics as the licence check calls it (outside code), plus composableLambda,
// the ClickableSwitch emitter and border.
public final class Checks {
    private Checks() { }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    private static void param(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void checkParameter(Object value, String name) { param(value, name); }

    private static void expression(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkExpression(Object value, String expression) { expression(value, expression); }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    /** IntervalList search: index of the interval (by startIndex, ascending) that contains itemIndex. */
    public static int intervalIndexOf(int itemIndex, Elements intervals) {
        int lo = 0, hi = intervals.size - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (((Group) intervals.content[mid]).startIndex <= itemIndex) lo = mid;
            else hi = mid - 1;
        }
        return lo;
    }

    /** composableLambda(composer, key, tracked, block): the block wrapped for invocation by arity. */
    public static ComposableContent composableLambda(int key, Object block, Object composer) {
        return new ComposableContent(key, block, true);
    }

    /** A switch showing checked; clicking it runs onToggle. */
    public static void ClickableSwitch(boolean checked, Action onToggle, Composer composer, int changed) {
        UiNode node = Ui.open(composer, "switch");
        node.checked = checked;
        node.onClick = onToggle;
        Ui.close(composer);
    }

    /** border(width, color, shape): drawing is ignored, the modifier passes through. */
    public static UiModifier border(UiModifier modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }
}
