package unnamed;

// PLACEHOLDER (androidx)
public class ViewModelBase {
}
