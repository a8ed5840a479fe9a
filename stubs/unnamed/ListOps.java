package unnamed;

// PLACEHOLDER (kotlin)
public class ListOps {
}
