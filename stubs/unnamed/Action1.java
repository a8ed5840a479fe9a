package unnamed;

// PLACEHOLDER (kotlin)
public class Action1 {
}
