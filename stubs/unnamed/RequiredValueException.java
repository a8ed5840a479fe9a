package unnamed;

// PLACEHOLDER (kotlin)
public class RequiredValueException {
}
