// Stand-in for Compose UI's Dp comparisons (Dp.equals and Dp.compareTo on the raw floats).
package unnamed;

public final class DpMath {
    private DpMath() {
    }

    public static boolean same(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
