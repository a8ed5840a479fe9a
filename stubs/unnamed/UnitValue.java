package unnamed;

// Stand-in for kotlin.Unit (outside code); the same object as Unit.INSTANCE.
public class UnitValue extends Unit {
    public static final UnitValue INSTANCE = (UnitValue) Unit.INSTANCE;

    UnitValue() {}
}
