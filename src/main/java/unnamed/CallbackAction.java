package unnamed;

import kotlin.Unit;

/** The flock row in Settings: navigates to the flock screen. */
public final class CallbackAction implements Action, Action0 {
    public final Action1 onNavigate;
    public final int kind;

    public CallbackAction(Action1 onNavigate, int kind) {
        this.onNavigate = onNavigate;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.onNavigate.invoke("flock");
        return Unit.INSTANCE;
    }
}
