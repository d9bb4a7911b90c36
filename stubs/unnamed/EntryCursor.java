// Stand-in for kotlinx.collections.immutable's TrieNodeEntriesIterator (kind 0: gives entries) and
// TrieNodeKeysIterator (other kinds: gives keys).
package unnamed;

import java.util.AbstractMap;

public final class EntryCursor extends TrieCursor {
    public final byte kind;

    public EntryCursor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        int i = this.entryIndex++;
        Object key = this.node.keys[i];
        if (this.kind == 0) {
            return new AbstractMap.SimpleImmutableEntry(key, this.node.values[i]);
        }
        return key;
    }
}
