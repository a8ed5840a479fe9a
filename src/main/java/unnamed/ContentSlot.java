/*
 * Forwards an item-scoped content lambda from a four-argument composable call, deriving change
 * flags for the item and skipping when the composer allows.
 */
package unnamed;

import kotlin.Unit;

public final class ContentSlot implements ComposableFunction4 {
    public final ComposableContent content;

    public ContentSlot(ComposableContent $content) {
        this.content = $content;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        ItemScope item = (ItemScope) scope;
        ((Number) indexArg).intValue();
        UiComposer $composer = (UiComposer) composerArg;
        int $dirty2 = ((Number) changedArg).intValue();
        // When bits 1 and 2 are both clear, the composer is asked whether item changed, setting 4
        // if so and 2 if not.
        if (($dirty2 & 6) == 0) {
            $dirty2 |= $composer.changed(item) ? 4 : 2;
        }
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 131) != 130)) {
            // Masking with 14 passes only bits 1 to 3 on to the content.
            Integer num = $dirty2 & 14;
            this.content.invoke(item, $composer, num);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
