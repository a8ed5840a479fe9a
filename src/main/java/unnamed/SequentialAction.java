package unnamed;

import kotlin.Unit;

/**
 * Calls first and then second with the same argument, and both kinds behave identically. If first
 * throws, second is not called.
 */
public final class SequentialAction implements ActionHandler {
    public final int kind;
    public final ActionHandler first;
    public final ActionHandler second;

    public SequentialAction(ActionHandler actionHandler, ActionHandler actionHandler2, int i) {
        this.kind = i;
        this.first = actionHandler;
        this.second = actionHandler2;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.first.invoke(obj);
                this.second.invoke(obj);
                break;
            default:
                this.first.invoke(obj);
                this.second.invoke(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
