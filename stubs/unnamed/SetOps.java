package unnamed;

// PLACEHOLDER (kotlin)
public class SetOps {
}
