// Stand-in for kotlinx.collections.immutable's TrieNodeBaseIterator: a position in one trie node, first over its
// entries, then over its child nodes; next() gives what the subclass makes of the current entry.
package unnamed;

public abstract class TrieCursor {
    public TrieNode node;
    public int entryIndex;
    public int childIndex;

    public void reset(TrieNode node) {
        this.node = node;
        this.entryIndex = 0;
        this.childIndex = 0;
    }

    public boolean hasNextEntry() {
        return this.entryIndex < this.node.keys.length;
    }

    public boolean hasNextNode() {
        return this.childIndex < this.node.children.length;
    }

    public TrieNode nextNode() {
        return this.node.children[this.childIndex++];
    }

    public abstract Object next();
}
