// Stand-in for androidx.activity's EdgeToEdge file: the default scrims and the implementation chosen once by SDK level.
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeSupport {
    public static final int lightScrimColor = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeBase impl;

    private EdgeToEdgeSupport() {
    }
}
