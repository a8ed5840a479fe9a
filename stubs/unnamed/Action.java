package unnamed;

// Stand-in for kotlin Function0 (outside code). Implementors override one of invoke/run.
public interface Action {
    default Object invoke() { return run(); }

    default Object run() { return invoke(); }
}
