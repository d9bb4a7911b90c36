// Stand-in for androidx.core's WindowInsetsCompat.Type.indexOf: the slot of a single inset type bit (1 -> 0 ... 512 -> 9).
package unnamed;

public final class InsetTypes {
    private InsetTypes() {
    }

    public static int indexOf(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
