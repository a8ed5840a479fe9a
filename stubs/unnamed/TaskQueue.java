package unnamed;

// Stand-in for kotlin.collections.ArrayDeque as the event loop uses it (outside code).
public final class TaskQueue extends java.util.ArrayDeque<Object> {
}
