// Stand-in for Compose foundation's NestedScrollScope: scrolls a packed Offset from a source, returns what was consumed.
package unnamed;

public interface DecayEngine {
    long computeDelta(int source, long offset);
}
