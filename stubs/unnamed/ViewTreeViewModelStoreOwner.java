package unnamed;

// PLACEHOLDER (androidx)
public class ViewTreeViewModelStoreOwner {
}
