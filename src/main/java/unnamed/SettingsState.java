package unnamed;

/** What the mode row shows: the routing mode key, "smart" or "full", kept in prefs "ruDirect". */
public final class SettingsState {
    private static MutableState mode;
    public final String routingMode;

    public SettingsState(String routingMode) {
        this.routingMode = routingMode;
    }

    public static MutableState mode() {
        if (mode == null) {
            mode = (MutableState) UiUtils.newValueHolder(TaggedValues.prefs.getBoolean("ruDirect", false) ? "smart" : "full");
        }
        return mode;
    }
}
