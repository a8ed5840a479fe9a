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
    public final String label;
    public final VpnViewModel viewModel;

    public TextParamLambda(VpnViewModel vpnViewModel, String str, ActionHandler actionHandler, AppState appState, Object obj, int i, int i2) {
        this.kind = i2;
        this.viewModel = vpnViewModel;
        this.label = str;
        this.actionHandler = actionHandler;
        this.appState = appState;
        this.extra = obj;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                VpnViewModel vpnViewModel = this.viewModel;
                String str = this.label;
                ActionHandler actionHandler = this.actionHandler;
                AppState appState = this.appState;
                String str2 = (String) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed flags are fixed constants, not derived from the incoming int. That
                // int is only unboxed, so a null there throws.
                int iChangedFlags = Integers.changedFlags(385);
                VpnScreensKt.MainTabContent(vpnViewModel, str, actionHandler, appState, str2, composer, iChangedFlags);
                break;
            default:
                VpnViewModel vpnViewModel2 = this.viewModel;
                String str3 = this.label;
                ActionHandler actionHandler2 = this.actionHandler;
                AppState appState2 = this.appState;
                ActionHandler actionHandler3 = (ActionHandler) this.extra;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iChangedFlags2 = Integers.changedFlags(24577);
                VpnScreensKt.SettingsScreen(vpnViewModel2, str3, actionHandler2, appState2, actionHandler3, composer2, iChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
