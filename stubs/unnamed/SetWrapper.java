// Stand-in for the Compose runtime wrapper that carries a tracked set as one remembered entry.
package unnamed;

import java.util.Set;

public final class SetWrapper {
    public final Set set;

    public SetWrapper(Set set) {
        this.set = set;
    }
}
