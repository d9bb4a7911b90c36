// Stand-in for the library tree node FilteredFeatures walks: a feature with its child nodes, under one source.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FeatureNode {
    public final FeatureSource source;
    public final Object feature;
    public final List<FeatureNode> children;

    public FeatureNode(FeatureSource source, Object feature, List<FeatureNode> children) {
        this.source = source;
        this.feature = feature;
        this.children = children;
    }

    /** The node and all its descendants, depth first, each node before its children. */
    public static List<FeatureNode> flatten(int initialCapacity, FeatureNode root) {
        List<FeatureNode> nodes = new ArrayList<>(initialCapacity);
        ArrayList<FeatureNode> stack = new ArrayList<>();
        stack.add(root);
        while (!stack.isEmpty()) {
            FeatureNode node = stack.remove(stack.size() - 1);
            nodes.add(node);
            for (int i = node.children.size() - 1; i >= 0; i--) {
                stack.add(node.children.get(i));
            }
        }
        return nodes;
    }
}
