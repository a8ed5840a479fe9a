package unnamed;

import kotlin.Unit;

/**
 * "state.value = it". Kind 2 is the root route (the open sub-screen, "" for the tabs); kind 3 is
 * the theme key and also keeps it in prefs "theme"; kinds 9 and 17 are the two split-tunnelling
 * text fields.
 */
public final class StateSetter implements ActionHandler, Action1 {
    public final WritableState state;
    public final int kind;

    public StateSetter(WritableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        this.state.setValue(value);
        if (this.kind == 3) {
            TaggedValues.prefs.edit().putString("theme", (String) value).apply();
        }
        return Unit.INSTANCE;
    }
}
