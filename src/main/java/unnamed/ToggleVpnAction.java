package unnamed;

import kotlin.Unit;

/**
 * The mascot on the main tab. While the VPN is on, a tap pets it (mood "love", a second tap calms
 * it); while it is off, a tap clears any mood so the sleeping hint shows.
 */
public final class ToggleVpnAction implements Action, Action0 {
    public final int kind;
    public final VpnViewModel viewModel;
    public final WritableState mood;
    public final boolean secured;

    public ToggleVpnAction(int kind, VpnViewModel viewModel, WritableState mood, boolean secured) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.mood = mood;
        this.secured = secured;
    }

    @Override
    public Object invoke() {
        this.mood.setValue(this.secured && !"love".equals(this.mood.getValue()) ? "love" : "");
        return Unit.INSTANCE;
    }
}
