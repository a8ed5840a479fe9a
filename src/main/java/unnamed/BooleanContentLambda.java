package unnamed;

import kotlin.Unit;

/**
 * Kind 0 renders ClickableSwitch; any other value renders PingTestButton. Both get the
 * same checked flag and action, with changed flags fixed at 1.
 */
public final class BooleanContentLambda implements ComposableSlot {
    public final int kind;
    public final Action action;
    public final boolean checked;

    public BooleanContentLambda(boolean z, Action action, int i, int i2) {
        this.kind = i2;
        this.checked = z;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iChangedFlags;
        switch (this.kind) {
            case 0:
                boolean z = this.checked;
                Action action = this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                iChangedFlags = Integers.changedFlags(1);
                Checks.ClickableSwitch(z, action, composer, iChangedFlags);
                break;
            default:
                boolean z2 = this.checked;
                Action action2 = this.action;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                iChangedFlags = Integers.changedFlags(1);
                VpnScreensKt.PingTestButton(z2, action2, composer2, iChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
