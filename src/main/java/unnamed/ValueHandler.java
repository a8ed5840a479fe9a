package unnamed;

import kotlin.Unit;

/**
 * View-model handlers taking one value. Kind 0: the routing mode key ("smart" sends Russian sites
 * direct, prefs "ruDirect"). Kind 1: a location id picked on the locations screen, which then
 * closes unless the VPN is on (as a row pick does). Kind 2: a location key picked in the main
 * tab's chips. Kind 3: whether a location is no exit for "auto" (unreachable, disabled, full, backup or reserve). Kind 4:
 * a location row picked on the locations screen.
 */
public final class ValueHandler implements ActionHandler, Action1 {
    public final VpnViewModel viewModel;
    public final AppState appState;
    public final int kind;

    public ValueHandler(AppViewModel viewModel, int kind) {
        this((VpnViewModel) (Object) viewModel, null, kind);
    }

    public ValueHandler(VpnViewModel viewModel, AppState appState, int kind) {
        this.viewModel = viewModel;
        this.appState = appState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        VpnViewModel vm = this.viewModel;
        switch (this.kind) {
            case 0:
                TaggedValues.prefs.edit().putBoolean("ruDirect", "smart".equals(value)).apply();
                SettingsState.mode().setValue(value);
                vm.syncStatus(false);
                break;
            case 1:
                vm.setLocation(((Number) value).intValue());
                String status = VpnStatus.status.getValue();
                if ("connected".equals(status) || "connecting".equals(status)) {
                    vm.syncStatus(false);
                } else {
                    this.appState.onBack.run();
                }
                break;
            case 2:
                vm.setLocation(Integer.parseInt((String) value));
                vm.syncStatus(false);
                break;
            case 3:
                ItemInfo info = (ItemInfo) value;
                return !info.reachable || !info.enabled || info.isFull || info.isBackup || "reserve".equals(info.kind);
            default:
                new TaskRunnable(vm, value, this.appState, 9).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
