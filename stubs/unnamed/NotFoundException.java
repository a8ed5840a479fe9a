package unnamed;

// Stand-in for com.google.zxing.NotFoundException (outside code); one shared instance without a stack trace.
public final class NotFoundException extends Exception {
    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }

    public static NotFoundException getNotFoundInstance() {
        return INSTANCE;
    }
}
