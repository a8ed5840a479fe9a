package unnamed;

// PLACEHOLDER (coroutines)
public class SignalSink {
}
