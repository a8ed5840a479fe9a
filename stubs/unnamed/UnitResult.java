package unnamed;

// Stand-in for kotlin.Unit (outside code); the same object as Unit.INSTANCE.
public final class UnitResult extends UnitValue {
    public static final UnitResult INSTANCE = (UnitResult) Unit.INSTANCE;

    UnitResult() {}
}
