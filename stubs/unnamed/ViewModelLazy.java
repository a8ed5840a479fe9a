package unnamed;

// PLACEHOLDER (androidx)
public class ViewModelLazy {
}
