package unnamed;

// Stand-in for kotlinx.coroutines.EventLoop (outside code); the same type as EventLoop.
public abstract class TaskLoop extends EventLoop {
}
