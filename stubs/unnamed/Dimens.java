// Stand-in for the Compose icon size constant: Material's default icon size, 24 dp.
package unnamed;

public final class Dimens {
    public static final float iconSize = 24f;

    private Dimens() {
    }
}
