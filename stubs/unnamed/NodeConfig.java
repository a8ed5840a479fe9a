package unnamed;

// PLACEHOLDER (ui-runtime)
public class NodeConfig {
}
