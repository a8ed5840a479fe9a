package unnamed;

// PLACEHOLDER (androidx)
public class EdgeToEdge {
}
