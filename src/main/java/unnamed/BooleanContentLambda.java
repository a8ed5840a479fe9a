/*
 * Wraps a checked flag and an action in a two-argument composable slot that, on each invoke, hands
 * both to one of two row composables chosen by kind and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kind 0 renders ClickableSwitch; any other value renders PingTestButton. Both get the
 * same checked flag and action, with changed flags fixed at 1.
 */
public final class BooleanContentLambda implements ComposableSlot {
    /**
     * Set once in the constructor, so an instance always renders the same composable.
     */
    public final int kind;
    public final Action action;
    public final boolean checked;

    public BooleanContentLambda(boolean checked, Action action, int flags, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.action = action;
    }

    /**
     * composerArg is cast to Composer and changedArg to Integer, so any other argument type throws
     * ClassCastException before anything renders.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iChangedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                iChangedFlags = Integers.changedFlags(1);
                Checks.ClickableSwitch(this.checked, this.action, composer, iChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                iChangedFlags = Integers.changedFlags(1);
                VpnScreensKt.PingTestButton(this.checked, this.action, composer2, iChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
