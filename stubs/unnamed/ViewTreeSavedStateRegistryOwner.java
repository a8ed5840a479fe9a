package unnamed;

// PLACEHOLDER (androidx)
public class ViewTreeSavedStateRegistryOwner {
}
