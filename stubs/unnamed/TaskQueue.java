package unnamed;

// PLACEHOLDER (kotlin)
public class TaskQueue {
}
