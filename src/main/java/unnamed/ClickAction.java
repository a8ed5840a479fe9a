package unnamed;

import kotlin.Unit;

/**
 * Click actions on one captured target. Kind 1: the "auto" location card picks id -1 through the
 * captured handler. Kinds 5, 6, 8 use AppState: scan a QR, open the cabinet to buy reserve
 * traffic, open the system VPN settings.
 */
public final class ClickAction implements Action, Action0 {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                ((ActionHandler) this.target).invoke(-1);
                break;
            case 5:
                ((AppState) this.target).scan.invoke();
                break;
            case 6:
                ((AppState) this.target).open.invoke(UiConstants.link("/cabinet"));
                break;
            default:
                ((AppState) this.target).vpnSettings.run();
                break;
        }
        return Unit.INSTANCE;
    }
}
