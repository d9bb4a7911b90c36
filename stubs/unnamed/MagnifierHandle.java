// Stand-in for Compose foundation's PlatformMagnifierImpl: holds the platform Magnifier it was made with.
package unnamed;

import android.widget.Magnifier;

public final class MagnifierHandle {
    public final Magnifier magnifier;
    public final int kind;

    public MagnifierHandle(Magnifier magnifier, int kind) {
        this.magnifier = magnifier;
        this.kind = kind;
    }
}
