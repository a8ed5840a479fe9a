package unnamed;

// Stand-in for a library wrapper around a one-argument function (outside code, origin unknown).
public final class HandlerWrapper implements ActionHandler {
    public final ActionHandler handler;

    public HandlerWrapper(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object value) {
        return handler.invoke(value);
    }
}
