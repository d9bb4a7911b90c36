// Stand-in for small kotlin/Compose top-level helpers (e.g. Compose runtime's Saver(save, restore)).
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    public static SaverPair pairOf(Object save, Object restore) {
        return new SaverPair(save, restore);
    }
}
