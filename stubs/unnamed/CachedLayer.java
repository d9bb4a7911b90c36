// Stand-in for a cached recorded layer that is discarded once removed from its cache.
package unnamed;

public interface CachedLayer {
    void discard();
}
