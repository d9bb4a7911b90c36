/*
 * Wraps a layer block as a modifier node. Measuring passes the child's size through unchanged and
 * places the child with a placement block that holds this node. Drawing takes the shape and clip
 * flag either by running the block again or from values cached on the node state, and it draws the
 * shape's outline only when clip is set. The draw step uses one scope object held in a static
 * field and shared by every instance, and runs the block with snapshot read observation turned
 * off.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends ModifierNode implements LayoutModifier, DrawModifier {
    public Function1 block;

    public BlockGraphicsLayerModifier(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final boolean isLayoutConstrained() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        // Measures the child with the incoming constraints as they are; this node adds no size of
        // its own, so the layout is exactly the child's width and height.
        Placeable placeable = measurable.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;
        return measureScope.layout(i, i2, java.util.Collections.EMPTY_MAP, new PlacementBlock(placeable, this, (byte) 7));
    }

    @Override
    public final boolean isDrawConstrained() {
        return false;
    }

    @Override
    public final void draw(DrawScope drawTarget) {
        NodeState nodeState = NodeUtil.requireNode(2, this);
        ShapeSpec shape;
        boolean clip;
        // When the node state is not recorded, the shape and clip flag come from running the block
        // afresh; otherwise the values cached on the node state are used.
        if (!nodeState.isRecorded) {
            GraphicsLayerScope graphicsLayerScope = ReusableScopes.sharedScope;
            // The shared scope is created on first use and reset on later uses, so values set by
            // an earlier block run do not carry into this one.
            if (graphicsLayerScope == null) {
                ReusableScopes.sharedScope = new GraphicsLayerScope();
            } else {
                graphicsLayerScope.reset();
            }
            GraphicsLayerScope graphicsLayerScope2 = ReusableScopes.sharedScope;
            graphicsLayerScope2.getClass();
            graphicsLayerScope2.density = nodeState.layoutParams.density;
            graphicsLayerScope2.layoutDirection = NodeUtil.layoutDirectionOf(nodeState.owner);
            // Captures the current snapshot and its read observer, then makes the snapshot current
            // without observation; the finally block restores both even if the block throws, so
            // reads inside the block are not recorded against this draw.
            Snapshot capture = Snapshot.Companion.getCurrentThreadSnapshot();
            Function1 current = capture != null ? capture.getReadObserver() : null;
            Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(capture);
            try {
                this.block.invoke(graphicsLayerScope2);
            } finally {
                Snapshot.Companion.restoreNonObservable(capture, previous, current);
            }
            shape = graphicsLayerScope2.shape;
            clip = graphicsLayerScope2.clip;
        } else {
            shape = nodeState.cachedShape;
            clip = nodeState.cachedClip;
        }
        // With clip false the method returns without drawing anything.
        if (!clip) {
            return;
        }
        DrawUtils.drawOutline(drawTarget, shape);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BlockGraphicsLayerModifier(block=");
        sb.append(this.block);
        sb.append(')');
        return sb.toString();
    }
}
