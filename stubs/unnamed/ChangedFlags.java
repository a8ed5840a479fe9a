package unnamed;

// Stand-in for the Compose runtime's updateChangedFlags (outside code); same as Integers.
public final class ChangedFlags {
    private ChangedFlags() { }

    public static int update(int flags) { return Integers.updateChangedFlags(flags); }
}
