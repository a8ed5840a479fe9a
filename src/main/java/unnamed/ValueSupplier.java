/*
 * A zero-argument action over one MutableState, where kind picks a read or a write. Kinds 0, 1 and
 * 5 return the stored MatrixTransform, or log and throw RequiredValueException when it is null.
 * Any kind not listed returns it unchecked, null included. Kind 2 returns the Boolean, kind 3
 * invokes the stored Action and kind 4 wraps the stored handler in a HandlerWrapper. Kinds 6 to 9
 * write "vpn", an empty string, true or false and return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ValueSupplier implements Action {
    public final int kind;
    public final MutableState source;

    /**
     * Kind is fixed for the life of the instance, so each instance always takes the same branch.
     */
    public ValueSupplier(MutableState root, int kind) {
        this.kind = kind;
        this.source = root;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MatrixTransform transform = (MatrixTransform) this.source.getValue();
                if (transform != null) {
                    return transform;
                }
                Logger.log("Required value was null.");
                throw new RequiredValueException();
            case 1:
                MatrixTransform matrixTransform = (MatrixTransform) this.source.getValue();
                if (matrixTransform != null) {
                    return matrixTransform;
                }
                Logger.log("Required value was null.");
                throw new RequiredValueException();
            case 2:
                Boolean bool = (Boolean) this.source.getValue();
                // Unboxing makes a null value throw NullPointerException instead of being
                // returned.
                bool.booleanValue();
                return bool;
            case 3:
                // The cast throws ClassCastException if the stored action returns anything other
                // than a ResolvedValue or null.
                return (ResolvedValue) ((Action) this.source.getValue()).invoke();
            case 4:
                return new HandlerWrapper((ActionHandler) this.source.getValue());
            case 5:
                MatrixTransform matrixTransform2 = (MatrixTransform) this.source.getValue();
                if (matrixTransform2 != null) {
                    return matrixTransform2;
                }
                Logger.log("Required value was null.");
                throw new RequiredValueException();
            case 6:
                this.source.setValue("vpn");
                return Unit.INSTANCE;
            case 7:
                this.source.setValue("");
                return Unit.INSTANCE;
            case 8:
                this.source.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.source.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return (MatrixTransform) this.source.getValue();
        }
    }
}
