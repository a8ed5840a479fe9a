package unnamed;

// Stand-in for Compose UI-text's OffsetMapping (outside code).
public interface IntMapping {
    int toTransformed(int offset);

    int toOriginal(int offset);
}
