// Stand-in for Compose UI's packed Color helpers: Color.Unspecified and the red, green and blue components.
package unnamed;

import android.util.Half;

public final class ColorValue {
    public static final long UNSPECIFIED = 16L;

    private ColorValue() {
    }

    /** sRGB colours (colour space id 0) keep 8-bit components in the high bytes; others keep half floats. */
    public static float red(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 48) & 255L) / 255.0f;
        }
        return Half.toFloat((short) ((color >>> 48) & 65535L));
    }

    public static float green(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 40) & 255L) / 255.0f;
        }
        return Half.toFloat((short) ((color >>> 32) & 65535L));
    }

    public static float blue(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 32) & 255L) / 255.0f;
        }
        return Half.toFloat((short) ((color >>> 16) & 65535L));
    }
}
