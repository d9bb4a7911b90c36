/*
 * Presents a TrieMap as a set whose behavior depends on the kind byte. Kind 0 tests membership
 * with Map.Entry objects against the map, and any other kind tests keys with containsKey. For
 * every kind, the size is the map's count.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMutableSet;

public final class MapView extends CountedSet implements KMutableSet {
    public final byte kind;
    public final TrieMap map;

    public MapView(TrieMap map, byte b) {
        super();
        this.kind = b;
        this.map = map;
    }

    @Override
    public final int countElements() {
        byte kind = this.kind;
        TrieMap map = this.map;
        switch (kind) {
            case 0:
                return map.count;
            default:
                return map.count;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte kind = this.kind;
        TrieMap map = this.map;
        switch (kind) {
            case 0:
                boolean z = false;
                // An entry matches when the stored value equals its value, or when both values are
                // null and the key is present, so a null-valued mapping is still found. Arguments
                // that are not entries return false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object obj2 = map.get(entry.getKey());
                    if (obj2 != null) {
                        if (obj2.equals(entry.getValue())) {
                            z = true;
                        }
                    } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                        z = true;
                    }
                }
                return z;
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        TrieMap map = this.map;
        switch (kind) {
            case 0:
                TrieNode root = map.root;
                // Each iterator gets a fresh array of eight EntryCursor objects that share the
                // branch's kind byte, and it starts at the map's current root.
                TrieCursor[] cursors = new TrieCursor[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    cursors[i2] = new EntryCursor((byte) 0);
                }
                return new TrieIterator(root, cursors);
            default:
                TrieNode root2 = map.root;
                TrieCursor[] cursors2 = new TrieCursor[8];
                for (int i4 = 0; i4 < 8; i4++) {
                    cursors2[i4] = new EntryCursor((byte) 1);
                }
                return new TrieIterator(root2, cursors2);
        }
    }
}
