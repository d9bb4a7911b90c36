// Stand-in for equality of Compose's packed-long value classes (e.g. Color.equals-impl0).
package unnamed;

public final class PackedLongs {
    private PackedLongs() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
