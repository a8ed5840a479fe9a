package unnamed;

import kotlin.Unit;

/** A click that does nothing (the overlay mascots are not buttons). */
public final class EmptyAction implements Action, Action0 {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
