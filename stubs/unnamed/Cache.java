// Stand-in for the cache each CacheHolder owns; nothing reads it here.
package unnamed;

public final class Cache {
}
