// Stand-in for Compose runtime's SnapshotStateMap (mutableStateMapOf): its content is kept in a state as a read-only
// copy, so a change is a state write that the observers hear of; a change to an equal content writes nothing.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StateMap {
    public final ParcelableMutableState content = StateFactory.create(Collections.emptyMap());

    public Object get(Object key) {
        return ((Map) this.content.getValue()).get(key);
    }

    public synchronized Object put(Object key, Object value) {
        LinkedHashMap copy = new LinkedHashMap((Map) this.content.getValue());
        Object previous = copy.put(key, value);
        this.content.setValue(Collections.unmodifiableMap(copy));
        return previous;
    }

    public synchronized Object remove(Object key) {
        LinkedHashMap copy = new LinkedHashMap((Map) this.content.getValue());
        Object previous = copy.remove(key);
        this.content.setValue(Collections.unmodifiableMap(copy));
        return previous;
    }

    public synchronized void clear() {
        this.content.setValue(Collections.emptyMap());
    }
}
