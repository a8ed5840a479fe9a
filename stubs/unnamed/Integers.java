package unnamed;

// Stand-in for the Compose runtime's updateChangedFlags (outside code), plus a thread id helper.
public final class Integers {
    private static final int LOW = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int HIGH = LOW << 1;

    private Integers() { }

    /** Turns "static" changed bits into "same" bits for a restarted call, as the runtime does. */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW;
        int high = flags & HIGH;
        return (flags & ~(LOW | HIGH)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    public static int changedFlags(int flags) { return updateChangedFlags(flags); }
    public static int mergeFlags(int flags) { return updateChangedFlags(flags); }

    public static long threadId() { return Thread.currentThread().getId(); }
}
