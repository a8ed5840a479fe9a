package unnamed;

// PLACEHOLDER (androidx)
public class ComponentActivity {
}
