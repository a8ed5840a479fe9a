package unnamed;

// PLACEHOLDER (androidx)
public class ViewTreeLifecycleOwner {
}
