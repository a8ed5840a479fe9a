package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose UI's SemanticsNode (outside code).
public class TreeNode {
    public final int id;
    public final NodeConfig config;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode(int id, NodeConfig config) {
        this.id = id;
        this.config = config;
    }

    /**
     * Ignores defaults and returns the stored list itself.
     */
    public static List<TreeNode> childrenOf(int defaults, TreeNode node) {
        return node.children;
    }
}
