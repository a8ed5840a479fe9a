package unnamed;

// Stand-in for com.google.zxing.ChecksumException (outside code); one shared instance without a stack trace.
public final class ChecksumException extends Exception {
    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
        super(null, null, false, false);
    }

    public static ChecksumException getChecksumInstance() {
        return INSTANCE;
    }
}
