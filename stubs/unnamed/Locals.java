// Stand-in for Compose UI's LocalConfiguration (trackedLocal) and LocalContext (localContext), as served composition locals.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Locals {
    /**
     * Static here; Compose's LocalConfiguration is a tracked compositionLocalOf with
     * neverEqualPolicy.
     */
    public static final ProvidableCompositionLocal trackedLocal = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
    public static final ProvidableCompositionLocal localContext = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private Locals() {
    }
}
