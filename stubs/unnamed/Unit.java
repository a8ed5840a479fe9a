package unnamed;

// Stand-in for kotlin.Unit as the library copies name it (outside code); UnitValue and UnitResult are the same object.
public class Unit {
    public static final Unit INSTANCE = new UnitResult();
    public static final Unit a = INSTANCE;

    Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
