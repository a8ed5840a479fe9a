package unnamed;

// Stand-in for a data class equals outline (outside code): floats compared as Float.compare does.
public final class FloatEquality {
    private FloatEquality() {}

    public static boolean approxEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
