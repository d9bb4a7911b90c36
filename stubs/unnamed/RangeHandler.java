// Stand-in for the handler a RangeVisitor delegates to.
package unnamed;

public interface RangeHandler {
    void handle(Route route, LeveledValue value);
}
