package unnamed;

// Stand-in for kotlinx.coroutines.channels.SendChannel.trySend (outside code).
public interface SignalSink {
    Object send(Object element);
}
