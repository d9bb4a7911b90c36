// Stand-in for androidx.window's HardwareFoldingFeature.Type (FOLD, HINGE) and FoldingFeature.State (FLAT, HALF_OPENED).
package unnamed;

public enum FeatureConstant {
    FOLD,
    HINGE,
    FLAT,
    HALF_OPENED
}
