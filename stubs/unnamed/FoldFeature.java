// Stand-in for androidx.window's HardwareFoldingFeature: a fold or hinge with its bounds and state.
package unnamed;

public final class FoldFeature {
    public final BoundsBox bounds;
    public final FeatureConstant type;
    public final FeatureConstant state;

    public FoldFeature(BoundsBox bounds, FeatureConstant type, FeatureConstant state) {
        this.bounds = bounds;
        this.type = type;
        this.state = state;
    }
}
