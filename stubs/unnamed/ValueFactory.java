package unnamed;

// Stand-in for a library factory singleton (outside code, origin unknown).
public final class ValueFactory {
    public static final ValueFactory instance = new ValueFactory();

    private ValueFactory() { }
}
