// Stand-in for Compose foundation's PlatformMagnifierFactory: makes the platform magnifier for a view.
package unnamed;

import android.view.View;

public interface MagnifierFactory {
    boolean canUpdateZoom();

    MagnifierHandle create(View view, boolean useTextDefault, long size, float cornerRadius, float elevation,
            boolean clippingEnabled, Density density, float initialZoom);
}
