package unnamed;

/**
 * Observer subtype with a single added onReadsChanged callback.
 */
public interface Refreshable extends Observer {

    public void onReadsChanged();

}
