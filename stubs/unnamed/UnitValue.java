package unnamed;

// PLACEHOLDER (kotlin)
public class UnitValue {
}
