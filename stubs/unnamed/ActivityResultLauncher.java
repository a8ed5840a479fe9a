package unnamed;

// PLACEHOLDER (androidx)
public class ActivityResultLauncher {
}
