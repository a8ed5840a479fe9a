/*
 * An action whose kind selects one of three operations on a SelectionManager.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionAction implements Action {
    public final SelectionManager owner;
    public final int kind;

    public SelectionAction(SelectionManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns whether the manager is unlocked, as a boxed Boolean.
                return !owner.locked;
            case 1:
                SelectionManager owner = this.owner;
                // Kind 1 selects all the text, from 0 to the raw length; five characters give the
                // range 0 to 5. The new value goes to the listener, is recorded as pendingRange
                // and is copied into current before refresh(true).
                TextValue selectAll = SelectionManager.withSelection(owner.value().text, UiUtils.packRange(0, owner.value().text.raw.length()));
                owner.listener.accept(selectAll);
                owner.pendingRange = new SelectionRange(selectAll.selection);
                owner.current = TextValue.copy(owner.current, null, selectAll.selection, 5);
                owner.refresh(true);
                return Unit.INSTANCE;
            default:
                // Any other kind runs the autofill action if one is set, and otherwise does
                // nothing.
                Action onAutofill = this.owner.autofillAction;
                if (onAutofill != null) {
                    onAutofill.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
