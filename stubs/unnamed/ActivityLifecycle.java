// Stand-in for androidx.lifecycle.LifecycleRegistry: the current state, its observers and the slot of the lifecycle coroutine scope.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycle {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public final ReferenceHolder scopeRef = new ReferenceHolder();
    public final List<LifecycleScope> observers = new ArrayList<>();
    public int state = INITIALIZED;

    /**
     * Adds without replaying events, unlike LifecycleRegistry, which brings a new observer up to
     * the current state.
     */
    public void addObserver(LifecycleScope observer) {
        this.observers.add(observer);
    }

    public void removeObserver(LifecycleScope observer) {
        this.observers.remove(observer);
    }

    public void moveTo(int newState) {
        this.state = newState;
        for (LifecycleScope observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(newState);
        }
    }
}
