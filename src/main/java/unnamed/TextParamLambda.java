/*
 * Packages a view model, route, action handler, app state and one kind-dependent extra into a
 * two-argument composable slot. invoke passes all five to one of two screen composables and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kind 0 renders MainTabContent; any other value renders SettingsScreen. extra must be
 * a String for 0 and an ActionHandler otherwise, because invoke casts it.
 */
public final class TextParamLambda implements ComposableSlot {
    public final int kind;
    public final ActionHandler actionHandler;
    public final AppState appState;
    public final Object extra;
    public final String route;
    public final VpnViewModel viewModel;

    /**
     * The flags argument is not kept; kind alone decides which screen invoke renders.
     */
    public TextParamLambda(VpnViewModel viewModel, String route, ActionHandler actionHandler, AppState appState, Object extra, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.route = route;
        this.actionHandler = actionHandler;
        this.appState = appState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String tab = (String) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed flags come from the constant 385 through changedFlags, not from
                // changedArg, whose value is read and discarded, so callers cannot affect them.
                int iChangedFlags = Integers.changedFlags(385);
                VpnScreensKt.MainTabContent(this.viewModel, this.route, this.actionHandler, this.appState, tab, composer, iChangedFlags);
                break;
            default:
                ActionHandler setTheme = (ActionHandler) this.extra;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The settings screen uses the constant 24577 instead, through the same helper.
                int iChangedFlags2 = Integers.changedFlags(24577);
                VpnScreensKt.SettingsScreen(this.viewModel, this.route, this.actionHandler, this.appState, setTheme, composer2, iChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
