package unnamed;

import kotlin.Unit;

/** The home-network card's trailing mark: always on, not a control. */
public final class SettingIcon implements ComposableSlot {
    public final AppColors colors;
    public final int kind;

    public SettingIcon(AppColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Ui.leaf((ComposeContext) composer, "icon:check", null, null).checked = Boolean.TRUE;
        return Unit.INSTANCE;
    }
}
