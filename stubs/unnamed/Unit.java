package unnamed;

// PLACEHOLDER (kotlin)
public class Unit {
}
