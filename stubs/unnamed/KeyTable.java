// Stand-in for the library hash table SharedConstants' no-argument constructor makes with an initial capacity.
package unnamed;

import java.util.HashMap;

public final class KeyTable extends HashMap<Object, Object> {
    public KeyTable(int initialCapacity) {
        super(initialCapacity);
    }
}
