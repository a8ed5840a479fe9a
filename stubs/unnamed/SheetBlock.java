package unnamed;

import kotlin.Unit;

// Stand-in for Compose material3's sheet coroutine that expands the sheet (outside code).
public final class SheetBlock extends SuspendLambda implements ComposableSlot {
    public final Menu owner;

    public SheetBlock(Menu owner, Continuation completion, int arity) {
        super(arity, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SheetBlock(owner, (Continuation) completion, 2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Throws instead of expanding the sheet, so every invoke fails.
        throw new UnsupportedOperationException("sheet animation is not run by the UI stand-in");
    }
}
