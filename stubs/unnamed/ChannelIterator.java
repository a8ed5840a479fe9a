package unnamed;

// Stand-in for kotlinx.coroutines.channels.ChannelIterator (outside code): iterates the given channel.
public final class ChannelIterator {
    public final CancelChannel channel;

    public ChannelIterator(CancelChannel channel) {
        this.channel = channel;
    }
}
