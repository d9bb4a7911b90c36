// Stand-in for Compose foundation's AndroidEdgeEffectOverscrollFactory.
package unnamed;

import android.content.Context;

/**
 * Holds arguments only, without the library's createOverscrollEffect.
 */
public final class EdgeEffectController {
    public final Context context;
    public final Density density;
    public final long color;
    public final PaddingSpec padding;

    public EdgeEffectController(Context context, Density density, long color, PaddingSpec padding) {
        this.context = context;
        this.density = density;
        this.color = color;
        this.padding = padding;
    }
}
