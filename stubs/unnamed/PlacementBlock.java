// Stand-in for Compose UI's placement lambda of a layout modifier (kind 7: BlockGraphicsLayerModifier places
// its child at 0,0 with the node's layer block).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlacementBlock extends Lambda implements Function1 {
    public final Placeable placeable;
    public final BlockGraphicsLayerModifier node;
    public final byte kind;

    public PlacementBlock(Placeable placeable, BlockGraphicsLayerModifier node, byte kind) {
        super(1);
        this.placeable = placeable;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        this.placeable.placeWithLayer(0, 0, this.node.block);
        return Unit.INSTANCE;
    }
}
