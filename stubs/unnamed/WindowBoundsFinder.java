// Stand-in for androidx.window's BoundsHelper: an activity's current window bounds from the platform.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class WindowBoundsFinder {
    private static final WindowBoundsFinder SHARED = new WindowBoundsFinder();

    public static WindowBoundsFinder shared() {
        return SHARED;
    }

    public Rect currentBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
