package unnamed;

// PLACEHOLDER (kotlin)
public class Lists {
}
