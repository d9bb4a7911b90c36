// Stand-in for a modifier node that carries a layer: its layer node, settings and current graphics layer.
package unnamed;

public class LayerTarget extends ModifierNode {
    public LayerNode layerNode;
    public LayerConfig config;
    public GraphicsLayerRef graphicsLayer;
}
