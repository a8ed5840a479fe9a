package unnamed;

// Stand-in for kotlinx.coroutines.channels.ReceiveChannel (outside code): iterator, suspending receive and tryReceive.
public interface ResumeSource {
    ChannelIterator iterator();

    Object tryResumeSelect(Continuation cont);

    Object getUncaughtState();
}
