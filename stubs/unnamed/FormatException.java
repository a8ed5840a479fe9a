package unnamed;

// Stand-in for com.google.zxing.FormatException (outside code); one shared instance without a stack trace.
public final class FormatException extends Exception {
    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
        super(null, null, false, false);
    }

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
