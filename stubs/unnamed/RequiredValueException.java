package unnamed;

// Stand-in for the IllegalStateException of kotlin's checkNotNull (outside code).
public final class RequiredValueException extends IllegalStateException {
    public RequiredValueException() {
        super("Required value was null.");
    }
}
