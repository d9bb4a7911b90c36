// Stand-in for the registry that owns graphics layers and releases them.
package unnamed;

public interface LayerRegistry {
    void release(GraphicsLayerRef layer);
}
