package unnamed;

import kotlin.Unit;

/** The support row: opens the support page (it forwards to the Telegram chat). */
public final class SettingsAction implements Action, Action0 {
    public final AppState appState;
    public final int kind;

    public SettingsAction(AppState appState, int kind) {
        this.appState = appState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.appState.open.invoke(UiConstants.link("/support"));
        return Unit.INSTANCE;
    }
}
