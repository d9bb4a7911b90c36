// Stand-in for kotlinx.collections.immutable's PersistentHashMap: a trie of entries (root) and their count.
package unnamed;

public final class TrieMap {
    public final TrieNode root;
    public final int count;

    public TrieMap(TrieNode root, int count) {
        this.root = root;
        this.count = count;
    }

    public Object get(Object key) {
        return this.root.get(key);
    }

    public boolean containsKey(Object key) {
        return this.root.containsKey(key);
    }
}
