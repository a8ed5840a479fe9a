package unnamed;

// PLACEHOLDER (kotlin)
public class Radix {
}
