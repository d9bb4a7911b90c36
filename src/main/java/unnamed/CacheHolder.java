/*
 * Holds one Cache, created together with the holder and never replaced, because the field is
 * final.
 */
package unnamed;

public final class CacheHolder {
    public final Cache cache = new Cache();
}
