package unnamed;

// PLACEHOLDER (coroutines)
public class ChannelIterator {
}
