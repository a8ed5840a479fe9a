package unnamed;

// PLACEHOLDER (coroutines)
public class StateUpdater {
}
