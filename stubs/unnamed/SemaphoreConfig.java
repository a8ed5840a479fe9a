package unnamed;

// Stand-in for kotlinx.coroutines.sync's SemaphoreKt constants (outside code).
public final class SemaphoreConfig {
    /**
     * An unparsable property gives 16 and a zero or negative one is kept here, unlike kotlinx,
     * which throws for both.
     */
    public static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
    public static final Object CANCELLED = new Object() {
        @Override
        public String toString() {
            return "CANCELLED";
        }
    };

    private SemaphoreConfig() {}
}
