/*
 * Stores a node's config and the ids of the children from TreeNode.childrenOf(4, node) that pass
 * the filter, in child order. The id builder is sized to the full child count.
 */
package unnamed;

import java.util.List;

public final class FilteredSet {
    public final NodeConfig config;
    public final IntListBuilder ids;

    public FilteredSet(TreeNode node, IntFilter filter) {
        this.config = node.config;
        this.ids = new IntListBuilder(TreeNode.childrenOf(4, node).size());
        List children = TreeNode.childrenOf(4, node);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            TreeNode child = (TreeNode) children.get(i);
            if (filter.test(child.id)) {
                this.ids.add(child.id);
            }
        }
    }
}
