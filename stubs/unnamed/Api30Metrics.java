// Stand-in for androidx.window's WindowMetricsCompatHelperApi30Impl: window metrics from the platform WindowManager (API 30+).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public final class Api30Metrics implements WindowMetricsSource {
    public static final WindowMetricsSource CALCULATOR = new Api30Metrics();

    @Override
    public WindowMetricsInfo currentWindowMetrics(Activity activity, DensityReader densityReader) {
        return currentWindowMetrics((Context) activity, densityReader);
    }

    @Override
    public WindowMetricsInfo currentWindowMetrics(Context context, DensityReader densityReader) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        return new WindowMetricsInfo(windowManager.getCurrentWindowMetrics().getBounds(), densityReader.density(context));
    }

    @Override
    public WindowMetricsInfo maximumWindowMetrics(Context context, DensityReader densityReader) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        return new WindowMetricsInfo(windowManager.getMaximumWindowMetrics().getBounds(), densityReader.density(context));
    }
}
