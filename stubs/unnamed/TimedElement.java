package unnamed;

// Stand-in for an animation host whose current state carries a timer (outside code).
public abstract class TimedElement {
    public final Host host;

    protected TimedElement(Host host) {
        this.host = host;
    }

    public interface Host {
        State current();
    }

    public interface State {
        Timer getTimer();
    }

    public interface Timer {
        void setDuration(long duration);
    }
}
