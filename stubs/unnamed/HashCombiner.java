package unnamed;

// Stand-in for an R8 hash outline (outside code); the same fold as Formatting.combineHash.
public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(float value, int hash, int multiplier) {
        return Formatting.combineHash(value, hash, multiplier);
    }
}
