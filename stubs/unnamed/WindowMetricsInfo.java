// Stand-in for androidx.window's WindowMetrics: a window's bounds and density.
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsInfo {
    public final BoundsBox bounds;
    public final float density;

    public WindowMetricsInfo(BoundsBox bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetricsInfo(Rect rect, float density) {
        this(new BoundsBox(rect), density);
    }
}
