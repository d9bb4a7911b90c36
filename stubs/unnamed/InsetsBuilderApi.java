// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29 platform calls: the WindowInsets.Builder and its setters.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderApi {
    private InsetsBuilderApi() {
    }

    public static WindowInsets.Builder builderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static WindowInsets.Builder emptyBuilder() {
        return new WindowInsets.Builder();
    }

    /** Status and navigation bars together (ScopeBuffer's entry for types 1 and 2). */
    public static void setEntryInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setNodeInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /** Type 16, system gestures. */
    public static void setMiddleInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /** Type 32, mandatory system gestures. */
    public static void setStartInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    /** Type 64, tappable element. */
    public static void setEndInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
