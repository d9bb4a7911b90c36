// Stand-in for androidx.window's DensityCompatHelperBaseImpl: density from the context's display metrics.
package unnamed;

public final class DensityDefaults {
    public static final DensityReader SOURCE = context -> context.getResources().getDisplayMetrics().density;

    private DensityDefaults() {
    }
}
