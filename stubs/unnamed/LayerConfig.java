// Stand-in for a coordinator's layer settings: the layer block and an explicitly given layer.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayerConfig {
    public Function1 layerBlock;
    public GraphicsLayerRef externalLayer;

    public Function1 getLayerBlock() {
        return this.layerBlock;
    }

    public GraphicsLayerRef getExternalLayer() {
        return this.externalLayer;
    }
}
