/*
 * Calls first and then second with the same value and returns Unit. Both switch branches do the
 * same, so kind does not change behavior. If first throws, second is not called.
 */
package unnamed;

import kotlin.Unit;

public final class SequentialAction implements ActionHandler {
    public final int kind;
    public final ActionHandler first;
    public final ActionHandler second;

    public SequentialAction(ActionHandler first, ActionHandler second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.first.invoke(value);
                this.second.invoke(value);
                break;
            default:
                this.first.invoke(value);
                this.second.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
