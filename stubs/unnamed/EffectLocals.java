// Stand-in for Compose foundation's LocalOverscrollConfiguration, as a served composition local (default null).
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class EffectLocals {
    public static final ProvidableCompositionLocal CONFIG = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private EffectLocals() {
    }
}
