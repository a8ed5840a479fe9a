package unnamed;

// Stand-in for a library character-sequence matcher interface (outside code, origin unknown).
public interface Modifier {
    boolean matchesSequence(CharSequence sequence);
}
