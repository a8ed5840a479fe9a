package unnamed;

// Stand-in for kotlin.Unit (outside code); the same object as Unit.INSTANCE.
public interface UnitValue extends Unit {
    UnitValue INSTANCE = UnitResult.INSTANCE;
}
