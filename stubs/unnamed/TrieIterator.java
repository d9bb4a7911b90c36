// Stand-in for kotlinx.collections.immutable's PersistentHashMapBaseIterator: walks the trie depth first with one
// cursor per level (path[0] on the root) and gives what the cursors give.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TrieIterator implements Iterator {
    public final TrieCursor[] path;
    public int depth;

    public TrieIterator(TrieNode root, TrieCursor[] path) {
        this.path = path;
        path[0].reset(root);
        this.depth = 0;
        moveToNextEntry();
    }

    /** Moves down or up the path until a cursor has an entry, or depth is -1 at the end. */
    public void moveToNextEntry() {
        while (this.depth >= 0) {
            TrieCursor cursor = this.path[this.depth];
            if (cursor.hasNextEntry()) {
                return;
            }
            if (cursor.hasNextNode()) {
                TrieNode child = cursor.nextNode();
                this.depth++;
                this.path[this.depth].reset(child);
            } else {
                this.depth--;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return this.depth >= 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = this.path[this.depth].next();
        moveToNextEntry();
        return result;
    }
}
