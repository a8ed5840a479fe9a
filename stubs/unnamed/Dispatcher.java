package unnamed;

// Stand-in for a library object built from a ValueFactory (outside code, origin unknown).
public final class Dispatcher {
    public final ValueFactory factory;

    public Dispatcher(ValueFactory factory) {
        this.factory = factory;
    }
}
