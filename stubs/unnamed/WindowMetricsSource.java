// Stand-in for androidx.window's WindowMetricsCompatHelper: the current and maximum window metrics of an activity or context.
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface WindowMetricsSource {
    WindowMetricsInfo currentWindowMetrics(Activity activity, DensityReader densityReader);

    WindowMetricsInfo maximumWindowMetrics(Context context, DensityReader densityReader);

    /**
     * Below API 30 a context has no window of its own to ask: its metrics are the maximum ones,
     * which for an Activity are that Activity's current bounds (SharedConstants kind 14).
     */
    default WindowMetricsInfo currentWindowMetrics(Context context, DensityReader densityReader) {
        return maximumWindowMetrics(context, densityReader);
    }
}
