package unnamed;

// PLACEHOLDER (ui-runtime)
public class NodeSetter {
}
