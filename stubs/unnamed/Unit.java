package unnamed;

// Stand-in for kotlin.Unit as the library copies name it (outside code); one object, UnitResult.INSTANCE, under
// the names Unit, UnitValue and UnitResult.
public interface Unit {
    Unit INSTANCE = UnitResult.INSTANCE;
    Unit a = INSTANCE;
}
