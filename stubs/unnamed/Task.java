package unnamed;

// Stand-in for kotlinx.coroutines' SchedulerTask (outside code): a runnable queued on an event loop.
public interface Task extends Runnable {
}
