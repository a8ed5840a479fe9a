package unnamed;

// PLACEHOLDER (app)
public class ReserveRelay {
}
