// Stand-in for Compose UI's shared reusable graphics layer scope holder.
package unnamed;

public final class ReusableScopes {
    public static GraphicsLayerScope sharedScope;

    private ReusableScopes() {
    }
}
