package unnamed;

// PLACEHOLDER (kotlin)
public class HashCombiner {
}
