package unnamed;

// PLACEHOLDER (coroutines)
public class ChannelScope {
}
