/*
 * Adapts a two-argument composable call into a render request on an ActionHost, passing the stored
 * Action, the composer and freshly computed change flags.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements ComposableFunction2 {
    /**
     * Selects the switch branch in invoke; 0 and every other value follow the same path.
     */
    public final int kind;
    public final ActionHost owner;
    public final Action callback;

    public ActionInvoker(ActionHost owner, Action callback, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The casts throw ClassCastException on a wrong argument type, and the getClass
                // call throws NullPointerException when the flags argument is null.
                UiComposer $composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed = ChangedFlags.update(7);
                this.owner.render(this.callback, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer $composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed = ChangedFlags.update(7);
                this.owner.render(this.callback, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
