package unnamed;

// Stand-in for a boxed Compose Offset/Velocity (outside code).
public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
