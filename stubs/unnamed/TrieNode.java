// Stand-in for kotlinx.collections.immutable's TrieNode: the entries held in this node (keys[i] -> values[i]) and its
// child nodes.
package unnamed;

import java.util.Objects;

public final class TrieNode {
    public final Object[] keys;
    public final Object[] values;
    public final TrieNode[] children;

    public TrieNode(Object[] keys, Object[] values, TrieNode[] children) {
        this.keys = keys;
        this.values = values;
        this.children = children;
    }

    public Object get(Object key) {
        TrieNode node = find(key);
        return node == null ? null : node.values[node.indexOf(key)];
    }

    public boolean containsKey(Object key) {
        return find(key) != null;
    }

    /** This node or the descendant that holds key, or null. */
    public TrieNode find(Object key) {
        if (indexOf(key) >= 0) {
            return this;
        }
        for (TrieNode child : this.children) {
            TrieNode node = child.find(key);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < this.keys.length; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
