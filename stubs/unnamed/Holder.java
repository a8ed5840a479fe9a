package unnamed;

// PLACEHOLDER (kotlin)
public class Holder {
}
