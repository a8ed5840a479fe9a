package unnamed;

/**
 * The activity's callbacks handed to the screens. onBack first closes the open sub-screen (the
 * shell sets backHandler on every pass while one is open); at the top level it hands on to the
 * activity.
 */
public final class AppState {
    public final Action connect;
    public final ActionHandler open;
    public final Action scan;
    public final ActionHandler share;
    public final ActivityLambda vpnSettings;
    public final ActivityLambda activityBack;
    public Action backHandler;
    public final Runnable onBack = this::back;

    public AppState(Action connect, ActionHandler open, Action scan, ActionHandler share, ActivityLambda vpnSettings, ActivityLambda activityBack) {
        this.connect = connect;
        this.open = open;
        this.scan = scan;
        this.share = share;
        this.vpnSettings = vpnSettings;
        this.activityBack = activityBack;
    }

    private void back() {
        Action close = this.backHandler;
        if (close != null) {
            close.invoke();
        } else {
            activityBack.run();
        }
    }
}
