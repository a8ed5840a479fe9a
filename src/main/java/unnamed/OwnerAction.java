package unnamed;

import kotlin.Unit;

/**
 * View-model actions. Kind 1: the flock mascot reloads the game stats. Kind 2: pet Vasya (the daily
 * check-in). Kind 4: the locations toggle starts or ends a ping round. Kind 7: "Не сейчас" on the
 * install-permission overlay closes it. On the update overlay: kind 8 installs, kind 9 closes it
 * for now, kind 10 downloads again.
 */
public final class OwnerAction implements Action, Action0 {
    public final VpnViewModel viewModel;
    public final int kind;

    public OwnerAction(AppViewModel viewModel, int kind) {
        this.viewModel = (VpnViewModel) (Object) viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        VpnViewModel vm = this.viewModel;
        switch (this.kind) {
            case 1:
                UiTasks.reloadStats(vm);
                break;
            case 2:
                UiTasks.pet(vm);
                break;
            case 4:
                if (vm.getChecking().getValue()) {
                    vm.getChecking().setValue(Boolean.FALSE);
                } else {
                    UiTasks.probe(vm);
                }
                break;
            case 7:
                vm.getNeedsInstallPermission().setValue(Boolean.FALSE);
                break;
            case 8:
                vm.installUpdate();
                break;
            case 9:
                vm.getUpdating().setValue(Boolean.FALSE);
                break;
            default:
                UpdateManager.INSTANCE.startDownloadIfNeeded(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
