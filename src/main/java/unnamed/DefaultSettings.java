/*
 * Builds one shared ConfigBlock when the class loads; its cached value comes from create() only if
 * FeatureCheck.isAvailable() is true, and is null otherwise.
 */
package unnamed;

public final class DefaultSettings {
    public static final ConfigBlock DEFAULT;

    static {
        ConfigBlock block = new ConfigBlock((byte) 7, false);
        block.cached = FeatureCheck.isAvailable() ? block.create() : null;
        DEFAULT = block;
    }
}
