// Stand-in for Compose foundation's Modifier.size: a square size (in dp) added to the modifier chain.
package unnamed;

import android.util.SizeF;

public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new SizeF(size, size));
    }
}
