// Stand-in for Compose UI's layer owner of a coordinator: draw/layer blocks, its layer cache and registry.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public abstract class LayerNode {
    public boolean released;
    public Function1 drawBlock;
    public DrawScope drawScope;
    public Function1 layerBlock;
    public Map layerCache;
    public LayerRegistry layerRegistry;

    public abstract void invalidateLayer();

    public abstract void attachLayer(LayerTarget target, long constraints, long position);

    public abstract void releaseLayer(CachedLayer layer);
}
