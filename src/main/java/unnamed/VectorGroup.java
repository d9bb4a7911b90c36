/*
 * A group node in a vector image tree: it holds child nodes, a transform built from translation,
 * rotation, scale and pivot, and an optional clip path. draw rebuilds the matrix and the clip path
 * only when their dirty flags are set, then saves the canvas, applies both, draws the children in
 * order and restores. setChild places a child, installs the group's listener on it and folds the
 * child's colours into one tint colour. Tinting is switched off for good by a non-solid brush, a
 * non-tintable child group or a colour with different RGB.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup extends VNode {
    public List clipPathData;
    public String name;
    /**
     * True until draw has converted clipPathData into clipPath.
     */
    public boolean isClipPathDirty;
    public final ArrayList children = new ArrayList();
    public boolean isTintable = true;
    public long tintColor = ColorValue.UNSPECIFIED;
    public final SelectorLambda childListener = new SelectorLambda(this, (byte) 24);
    public Function1 invalidateListener = null;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float rotation = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotX = 0.0f;
    public float pivotY = 0.0f;
    public boolean isMatrixDirty = true;
    /**
     * Allocated on the first draw and reset in place on later rebuilds.
     */
    public float[] groupMatrix;
    public android.graphics.Path clipPath;

    public VectorGroup() {
        int unused = VectorDefaults.defaultValue;
        this.clipPathData = EmptyList.INSTANCE;
        this.isClipPathDirty = true;
        this.name = "";
    }

    @Override
    public final void draw(DrawScope scope) {
        if (this.isMatrixDirty) {
            float[] fArr = this.groupMatrix;
            if (fArr == null) {
                fArr = Matrices.create();
                this.groupMatrix = fArr;
            }
            else {
                Matrices.reset(fArr);
            }
            // The steps go translate by translation plus pivot, rotate, scale, then translate back
            // by the pivot, so rotation and scaling happen around the pivot. For example, with
            // pivot (10,10) and a 90° rotation, the point (10,10) stays where it is.
            Matrices.translate(fArr, this.translationX + this.pivotX, this.translationY + this.pivotY);
            float degrees = this.rotation;
            // Rotate around the z axis by the given degrees.
            if (fArr.length >= 16) {
                // Multiplying by π/180 turns degrees into radians.
                final double n = degrees * 0.017453292519943295;
                final float n2 = (float) Math.sin(n);
                final float n3 = (float) Math.cos(n);
                final float n4 = fArr[0];
                final float n5 = fArr[4];
                final float n6 = -n2;
                final float n7 = fArr[1];
                final float n8 = fArr[5];
                final float n9 = fArr[2];
                final float n10 = fArr[6];
                final float n11 = fArr[3];
                final float n12 = fArr[7];
                // Right-multiplies by a rotation about z: the new first column is cos·col0 +
                // sin·col1, the new second column is cos·col1 − sin·col0, and the rest is
                // unchanged. For example, at 90° column 0 becomes the old column 1.
                fArr[0] = n2 * n5 + n3 * n4;
                fArr[1] = n2 * n8 + n3 * n7;
                fArr[2] = n2 * n10 + n3 * n9;
                fArr[3] = n2 * n12 + n3 * n11;
                fArr[4] = n4 * n6 + n3 * n5;
                fArr[5] = n7 * n6 + n3 * n8;
                fArr[6] = n9 * n6 + n3 * n10;
                fArr[7] = n11 * n6 + n3 * n12;
            }
            float n13 = this.scaleX;
            float n14 = this.scaleY;
            if (fArr.length >= 16) {
                // The first column is scaled by scaleX and the second by scaleY. The third column
                // is multiplied by 1, so z is left as it is.
                fArr[0] *= n13;
                fArr[1] *= n13;
                fArr[2] *= n13;
                fArr[3] *= n13;
                fArr[4] *= n14;
                fArr[5] *= n14;
                fArr[6] *= n14;
                fArr[7] *= n14;
                fArr[8] *= 1.0f;
                fArr[9] *= 1.0f;
                fArr[10] *= 1.0f;
                fArr[11] *= 1.0f;
            }
            Matrices.translate(fArr, -this.pivotX, -this.pivotY);
            this.isMatrixDirty = false;
        }
        if (this.isClipPathDirty) {
            // With an empty clip list, clipPath is not built, and the drawing step below then
            // skips clipping.
            if (!this.clipPathData.isEmpty()) {
                android.graphics.Path n15 = this.clipPath;
                if (n15 == null) {
                    n15 = PathFactory.create();
                    this.clipPath = n15;
                }
                PathNodeConverter.toPath(this.clipPathData, n15);
            }
            this.isClipPathDirty = false;
        }
        final DrawState context = scope.drawContext();
        // The snapshot is taken before save, and the finally block passes it to
        // StringFormat.restore even when a child's draw throws.
        final long snapshot = context.snapshot();
        context.canvas().save();
        try {
            final DrawState targetState = (DrawState) ((TransformHolder) context.owner).state;
            float[] matrix = this.groupMatrix;
            if (matrix != null) {
                targetState.canvas().concat(matrix);
            }
            android.graphics.Path path = this.clipPath;
            if (!this.clipPathData.isEmpty() && path != null) {
                targetState.canvas().clipPath(path);
            }
            // Children draw in list order, so later children paint over earlier ones.
            for (int i = 0, size = this.children.size(); i < size; ++i) {
                ((VNode) this.children.get(i)).draw(scope);
            }
        }
        finally {
            StringFormat.restore(context, snapshot);
        }
    }

    @Override
    public final Function1 getInvalidateListener() {
        return this.invalidateListener;
    }

    @Override
    public final void setInvalidateListener(final SelectorLambda listener) {
        this.invalidateListener = listener;
    }

    public final void setChild(final int n, final VNode vNode) {
        // An index at or past the end appends instead of failing, so both n = size() and n =
        // size() + 5 add at the end.
        if (n < this.children.size()) {
            this.children.set(n, vNode);
        }
        else {
            this.children.add(vNode);
        }
        // Tint tracking only adds restrictions: replacing a child does not undo what the replaced
        // child did to the tint state.
        this.trackTint(vNode);
        vNode.setInvalidateListener(this.childListener);
        this.invalidate();
    }

    // 16L marks an unspecified color; tinting stays possible only while all colors match.
    public final void trackTintColor(final long n) {
        if (this.isTintable && n != ColorValue.UNSPECIFIED) {
            final long q = this.tintColor;
            if (q == ColorValue.UNSPECIFIED) {
                this.tintColor = n;
            }
            else {
                int unused = VectorDefaults.defaultValue;
                // Only the red, green and blue components are compared. For example, opaque red
                // followed by half-transparent red stays tintable and keeps the first value.
                if (ColorValue.red(q) != ColorValue.red(n) || ColorValue.green(q) != ColorValue.green(n) || ColorValue.blue(q) != ColorValue.blue(n)) {
                    this.isTintable = false;
                    this.tintColor = ColorValue.UNSPECIFIED;
                }
            }
        }
    }

    public final void trackTint(final VNode vNode) {
        if (vNode instanceof VectorPath) {
            final VectorPath vectorPath = (VectorPath) vNode;
            // A null fill or stroke is skipped, a solid one contributes its colour, and any other
            // brush disables tinting.
            final Brush b = vectorPath.fill;
            if (this.isTintable) {
                if (b != null) {
                    if (b instanceof SolidBrush) {
                        this.trackTintColor(((SolidBrush) b).color);
                    }
                    else {
                        this.isTintable = false;
                        this.tintColor = ColorValue.UNSPECIFIED;
                    }
                }
            }
            final Brush g = vectorPath.stroke;
            if (this.isTintable && g != null) {
                if (g instanceof SolidBrush) {
                    this.trackTintColor(((SolidBrush) g).color);
                    return;
                }
                this.isTintable = false;
                this.tintColor = ColorValue.UNSPECIFIED;
            }
        }
        else if (vNode instanceof VectorGroup) {
            final VectorGroup vectorGroup = (VectorGroup) vNode;
            // A child group counts only while it is still tintable itself. If its tintColor is
            // unspecified, trackTintColor ignores it. Nodes of other types leave the tint state as
            // it is.
            if (vectorGroup.isTintable && this.isTintable) {
                this.trackTintColor(vectorGroup.tintColor);
                return;
            }
            this.isTintable = false;
            this.tintColor = ColorValue.UNSPECIFIED;
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        // Each child's text follows a tab and ends with a newline. A nested group's own lines are
        // not indented further.
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            final VNode vNode = (VNode) this.children.get(i);
            sb.append("\t");
            sb.append(vNode.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
