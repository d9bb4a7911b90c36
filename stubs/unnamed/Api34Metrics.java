// Stand-in for androidx.window's API 34 helpers: the window metrics of API 30, with the density the window reports (API 34+).
package unnamed;

import android.view.WindowManager;

public final class Api34Metrics {
    /** The bounds calls are those of API 30; what API 34 adds is the window's own density, read by DENSITY_SOURCE. */
    public static final WindowMetricsSource CALCULATOR = Api30Metrics.CALCULATOR;
    public static final DensityReader DENSITY_SOURCE =
            context -> context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();

    private Api34Metrics() {
    }
}
