/*
 * Runs one of 29 numbered actions, picked by an opcode byte fixed at construction, whenever the
 * function is invoked. `invoke` casts its argument to the type that opcode expects, so a
 * mismatched argument raises ClassCastException. Then it either performs a side effect and returns
 * Unit, or converts the argument into a new value. The side effects include layer attach and
 * release, tree remeasure and relayout requests, flag setting and effect disposal. The conversions
 * include formatting ranges, unboxing, copying rectangles, building border specs and restoring
 * saved range state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.List;

public final class ActionDispatch implements Function1 {
    /**
     * Opcodes 0 through 28 each have their own case. Any other value falls to the default branch,
     * which casts the argument to InputSignal and does nothing more.
     */
    public final byte opcode;

    public ActionDispatch(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object input) {
        byte op = this.opcode;
        CachedLayer cachedLayer = null;
        ShapeSpec shape = null;
        Object result = null;
        // Branches that only cause side effects return this shared Unit value rather than null.
        Unit unit = Unit.INSTANCE;
        switch (op) {
            // Cases 0, 1 and 25 and the default branch only cast the argument. They act as no-op
            // listeners that still reject an argument of the wrong type.
            case 0: {
                StateEvent event = (StateEvent) input;
                return unit;
            }
            case 1: {
                SizeEvent event = (SizeEvent) input;
                return unit;
            }
            case 2: {
                LayerTarget data = (LayerTarget) input;
                // Detached targets are skipped entirely, so a layer node is touched only while its
                // target is attached and the node has not been released.
                if (data.isAttached()) {
                    LayerNode node = data.layerNode;
                    if (!node.released) {
                        Function1 block = data.config.getLayerBlock();
                        // There are three outcomes. If an external layer is configured, the node
                        // is only invalidated. If there is no layer block, the draw state and the
                        // block are cleared before invalidating. Otherwise the draw state is
                        // cleared, the layer is attached, and only after that is the new block
                        // stored.
                        if (data.config.getExternalLayer() != null) {
                            node.invalidateLayer();
                        } else if (block == null) {
                            node.drawBlock = null;
                            node.drawScope = null;
                            node.layerBlock = null;
                            node.invalidateLayer();
                        } else {
                            node.drawBlock = null;
                            node.drawScope = null;
                            node.attachLayer(data, 9223372034707292159L, 0L);
                            node.layerBlock = block;
                        }
                    }
                }
                return unit;
            }
            case 3: {
                LayerTarget data = (LayerTarget) input;
                if (data.isAttached()) {
                    GraphicsLayerRef layer = data.graphicsLayer;
                    if (layer != null) {
                        LayerNode node = data.layerNode;
                        // The cached entry for this graphics layer is removed from the node's map,
                        // and `result` mirrors it. A missing map or a missing key leaves `result`
                        // null, so the release steps below are skipped.
                        java.util.Map cache = node.layerCache;
                        if (cache != null) {
                            cachedLayer = (CachedLayer) cache.remove(layer);
                            result = cachedLayer;
                        }
                        if (result != null) {
                            LayerRegistry registry = node.layerRegistry;
                            if (registry != null) {
                                registry.release(layer);
                            }
                            // The registry is told first, then the node releases the cached layer,
                            // and the cached layer is discarded last.
                            node.releaseLayer(cachedLayer);
                            cachedLayer.discard();
                        }
                    }
                }
                return unit;
            }
            case 4:
                ((TreeNode) input).pendingUpdate = true;
                return unit;
            case 5: {
                ((Long) input).getClass();
                return unit;
            }
            case 6: {
                RangeValue bounds = (RangeValue) input;
                // Passes the range's start and end to formatPair, together with the pieces "[", ",
                // " and ")".
                return StringFormat.formatPair(bounds.start, bounds.end, "[", ", ", ")");
            }
            case 7:
                return ((ValueBox) input).value;
            case 8: {
                androidx.compose.runtime.DisposableEffectResult effect = ((EffectHolder) input).effect;
                // A holder with no effect stored is ignored; otherwise its disposable effect is
                // disposed.
                if (effect != null) {
                    effect.dispose();
                }
                return unit;
            }
            case 9: {
                Coordinator coordinator = (Coordinator) input;
                TreeNode owner = coordinator.layoutNode;
                // A failure from updateLayer is first passed to the owning tree node's reportError
                // and then propagated.
                try {
                    if (coordinator.isAttached()) {
                        coordinator.updateLayer(true);
                    }
                    return unit;
                } catch (Throwable e1) {
                    owner.reportError(e1);
                    throw null;
                }
            }
            case 10: {
                LayerHandle layer = ((Coordinator) input).layer;
                // Coordinators that have no layer are left alone.
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
                return unit;
            }
            case 11: {
                ((Long) input).getClass();
                return unit;
            }
            case 12: {
                ModifierHost host = (ModifierHost) input;
                if (host.isAttached()) {
                    host.delegate.refresh();
                }
                return unit;
            }
            case 13: {
                LocalScope scope = (LocalScope) input;
                int flag = EffectFlags.version;
                Context context = (Context) scope.current(Locals.localContext);
                Density density = (Density) scope.current(CompositionLocals.DENSITY);
                EffectConfig config = (EffectConfig) scope.current(EffectLocals.CONFIG);
                // Reads the context, density and effect config from the local scope. A controller
                // is built only when an EffectConfig is present; otherwise `result` is still null
                // and null is returned.
                if (config != null) {
                    long color = config.color;
                    PaddingSpec padding = config.padding;
                    result = new EdgeEffectController(context, density, color, padding);
                }
                return result;
            }
            case 14: {
                TreeNode node = (TreeNode) input;
                // Cases 14 through 20 act only on attached tree nodes: 14 remeasures, 15
                // relayouts, 16 invalidates layers, 17 and 18 request remeasure, and 19 and 20
                // request relayout.
                if (node.isAttached()) {
                    TreeNode.remeasureDefault(node, false, 7);
                }
                return unit;
            }
            case 15: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    TreeNode.relayoutDefault(node, false, 7);
                }
                return unit;
            }
            case 16: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    node.invalidateLayers();
                }
                return unit;
            }
            case 17: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    node.requestRemeasure(false);
                }
                return unit;
            }
            case 18: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    node.requestRemeasure(false);
                }
                return unit;
            }
            case 19: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    node.requestRelayout(false);
                }
                return unit;
            }
            case 20: {
                TreeNode node = (TreeNode) input;
                if (node.isAttached()) {
                    node.requestRelayout(false);
                }
                return unit;
            }
            case 21: {
                input.getClass();
                // Works as a predicate that returns true exactly when the node is not attached.
                return !((AttachableNode) input).isAttached();
            }
            case 22: {
                Float value = (Float) input;
                // Returns the same boxed Float after unboxing it, so a null argument fails here.
                value.floatValue();
                return value;
            }
            case 23: {
                // The list is read by position: index 0 is an int, 1 a float size, 2 an int mode,
                // 3 an int style and 4 a float shape parameter. For example, [0, 2f, 1, 3, 4f]
                // gives an OffsetShape(4, 3, 0) wrapped as BorderSpec(0, 2, 1, shape).
                List data = (List) input;
                Object styleValue = data.get(3);
                styleValue.getClass();
                int style = (Integer) styleValue;
                // Style 1 builds a RoundedShape from index 4. Style 2 builds an OffsetShape with
                // kind 2 and flag byte 1, and style 3 one with kind 3 and flag byte 0. Any other
                // style leaves the shape null.
                if (style != 1) {
                    if (style != 2) {
                        if (style == 3) {
                            Object offsetValue = data.get(4);
                            offsetValue.getClass();
                            float offset = (Float) offsetValue;
                            // Negative offsets are rejected and null is returned; an offset of
                            // exactly 0 passes.
                            if (DpMath.compare(offset, 0.0F) < 0) {
                                Errors.illegalArgument("Offset must larger than or equal to 0 dp.");
                                return result;
                            }
                            shape = new OffsetShape(offset, 3, (byte) 0);
                        }
                    } else {
                        Object offsetValue = data.get(4);
                        offsetValue.getClass();
                        float offset = (Float) offsetValue;
                        if (DpMath.compare(offset, 0.0F) < 0) {
                            Errors.illegalArgument("Offset must larger than or equal to 0 dp.");
                            return result;
                        }
                        shape = new OffsetShape(offset, 2, (byte) 1);
                    }
                } else {
                    Object radiusValue = data.get(4);
                    radiusValue.getClass();
                    float radius = (Float) radiusValue;
                    shape = new RoundedShape(radius);
                }
                Object firstValue = data.get(0);
                firstValue.getClass();
                int first = (Integer) firstValue;
                Object sizeValue = data.get(1);
                sizeValue.getClass();
                float size = (Float) sizeValue;
                Object modeValue = data.get(2);
                modeValue.getClass();
                int mode = (Integer) modeValue;
                return new BorderSpec(first, size, mode, shape);
            }
            case 24: {
                List data = (List) input;
                Object flagValue = data.get(0);
                flagValue.getClass();
                Object restored;
                // Restoring happens only when the flag at index 0 is nonzero and index 1 holds
                // saved data. For example, [0, x] or [1, null] both yield Defaults.EMPTY_RANGE.
                if (((Integer) flagValue).intValue() != 0 && data.get(1) != null) {
                    SaverPair saver = Helpers.pairOf(new SaveAction((byte) 21), new RestoreAction((byte) 16));
                    Object saved = data.get(1);
                    saved.getClass();
                    restored = (RangeState) ((Function1) saver.restore).invoke(saved);
                } else {
                    restored = Defaults.EMPTY_RANGE;
                }
                return restored;
            }
            case 25: {
                SizeEvent event = (SizeEvent) input;
                return unit;
            }
            case 26:
                ((FlagHolder) input).value = true;
                return unit;
            case 27: {
                Frame frame = (Frame) input;
                float left = frame.left;
                float top = frame.top;
                float right = frame.right;
                float bottom = frame.bottom;
                // Copies the frame's four edges unchanged into an Android RectF.
                return new android.graphics.RectF(left, top, right, bottom);
            }
            case 28: {
                android.graphics.RectF bounds = (android.graphics.RectF) input;
                // Each edge is rounded with Math.round, which rounds halves upward. For example,
                // left 1.5 becomes 2 and right 2.4 becomes 2.
                int left = Math.round(bounds.left);
                int top = Math.round(bounds.top);
                int right = Math.round(bounds.right);
                int bottom = Math.round(bounds.bottom);
                return new Frame(left, top, right, bottom);
            }
            default: {
                InputSignal signal = (InputSignal) input;
                return unit;
            }
        }
    }
}
