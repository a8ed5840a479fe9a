package unnamed;

import kotlin.Unit;

/** The autostart card's switch: on means the VPN comes back after a reboot (prefs "autostart"). */
public final class OffsetLambda implements ComposableSlot, Action, Action0 {
    public final MutableState state;
    public final int kind;

    public OffsetLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return new BooleanContentLambda((Boolean) this.state.getValue(), this, 0, 0).invoke(composer, 0);
    }

    @Override
    public Object invoke() {
        boolean on = !(Boolean) this.state.getValue();
        TaggedValues.prefs.edit().putBoolean("autostart", on).apply();
        this.state.setValue(on);
        return Unit.INSTANCE;
    }
}
