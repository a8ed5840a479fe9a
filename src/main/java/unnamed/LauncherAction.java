/*
 * Hands the overlay's settings button to LauncherHandle.launch. That call records the time of
 * asking and opens the system page for installing from this app.
 */
package unnamed;

import kotlin.Unit;

/** "Открыть настройки" on the install-permission overlay. */
public final class LauncherAction implements Action, Action0 {
    public final LauncherHandle launcher;
    public final int kind;

    public LauncherAction(LauncherHandle launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.launcher.launch();
        return Unit.INSTANCE;
    }
}
