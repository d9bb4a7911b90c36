// Stand-in for androidx.core's WindowInsetsCompat (API 30+ behaviour): wraps the platform WindowInsets.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsSnapshot {
    public final Impl impl;

    /** No platform insets: every type reads as no insets. */
    public InsetsSnapshot() {
        this((WindowInsets) null);
    }

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    /** The view adds root-view data on the platform; nothing here reads it. */
    public static InsetsSnapshot wrap(WindowInsets insets, View view) {
        return new InsetsSnapshot(insets);
    }

    public WindowInsets toWindowInsets() {
        return this.impl.platformInsets;
    }

    public static final class Impl {
        public final WindowInsets platformInsets;
        public EdgeInsets[] overriddenInsets;

        Impl(WindowInsets platformInsets) {
            this.platformInsets = platformInsets;
        }

        /** The compat type bits are the platform's WindowInsets.Type bits. */
        public EdgeInsets getInsets(int typeMask) {
            if (this.platformInsets == null) {
                return EdgeInsets.NONE;
            }
            return EdgeInsets.of(this.platformInsets.getInsets(typeMask));
        }

        public void setOverriddenInsets(EdgeInsets[] insets) {
            this.overriddenInsets = insets;
        }
    }
}
