package unnamed;

// PLACEHOLDER (androidx)
public class Api30Callback {
}
