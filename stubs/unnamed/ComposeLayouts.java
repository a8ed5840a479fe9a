package unnamed;

// PLACEHOLDER (androidx)
public class ComposeLayouts {
}
