package unnamed;

// Stand-in for kotlinx.coroutines.channels.SendChannel (outside code): suspending send and trySend.
public interface ChannelScope {
    Object tryResumeWith(Continuation cont, Object element);

    Object resumeWithFast(Object element);
}
