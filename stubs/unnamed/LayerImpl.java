// Stand-in for Compose UI's GraphicsLayerOwnerLayer: invalidate marks it dirty for the next draw.
package unnamed;

public class LayerImpl implements LayerHandle {
    public boolean dirty;

    public void invalidate() {
        this.dirty = true;
    }
}
