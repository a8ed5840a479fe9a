package unnamed;

// PLACEHOLDER (coroutines)
public class Finishing {
}
