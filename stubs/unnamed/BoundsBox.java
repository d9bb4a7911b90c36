// Stand-in for androidx.window's Bounds: a rectangle kept as its four edges.
package unnamed;

import android.graphics.Rect;

public final class BoundsBox {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Unlike androidx.window's Bounds, this stub does not check that left ≤ right and top ≤
     * bottom.
     */
    public BoundsBox(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    public int width() {
        return this.right - this.left;
    }

    public int height() {
        return this.bottom - this.top;
    }

    public Rect toRect() {
        return new Rect(this.left, this.top, this.right, this.bottom);
    }
}
