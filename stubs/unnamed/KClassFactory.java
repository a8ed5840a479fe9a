package unnamed;

// PLACEHOLDER (kotlin)
public class KClassFactory {
}
