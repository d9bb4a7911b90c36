// Stand-in for the overscroll effect's static settings read by ActionDispatch case 13.
package unnamed;

public final class EffectFlags {
    public static int version = 0;

    private EffectFlags() {
    }
}
