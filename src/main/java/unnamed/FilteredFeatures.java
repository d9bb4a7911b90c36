/*
 * Collects the features of a node tree that pass a filter, and keeps the source of the root
 * alongside them.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

public final class FilteredFeatures {
    public final FeatureSource source;
    public final LinkedHashSet selected;

    public FilteredFeatures(FeatureNode root, FeatureFilter filter) {
        this.source = root.source;
        // Flattens the tree into a list; the LinkedHashSet keeps the list order and keeps a
        // feature only once even if several nodes carry it.
        List nodes = FeatureNode.flatten(4, root);
        this.selected = new LinkedHashSet(nodes.size());
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            FeatureNode node = (FeatureNode) nodes.get(i);
            if (filter.accepts(node.feature)) {
                this.selected.add(node.feature);
            }
        }
    }
}
