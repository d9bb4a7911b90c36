// Stand-in for Compose runtime's internal ValueHolder (a composition local's value source): get gives the value for
// the given composition-local map.
package unnamed;

public interface ValueSource {
    Object get(RunContext runContext);
}
