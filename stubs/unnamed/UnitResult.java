package unnamed;

// Stand-in for kotlin.Unit (outside code): the one Unit object (also Unit.INSTANCE and UnitValue.INSTANCE).
public final class UnitResult implements UnitValue {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
