// Stand-in for the window extensions' androidx.window.extensions.layout.FoldingFeature: bounds, type (1 fold, 2 hinge), state (1 flat, 2 half-opened).
package androidx.window.extensions.layout;

import android.graphics.Rect;

public class FoldingFeature implements DisplayFeature {
    private final Rect bounds;
    private final int type;
    private final int state;

    /**
     * Unlike the extensions class, bounds are neither validated nor copied here.
     */
    public FoldingFeature(Rect bounds, int type, int state) {
        this.bounds = bounds;
        this.type = type;
        this.state = state;
    }

    public Rect getBounds() {
        return new Rect(this.bounds);
    }

    public int getType() {
        return this.type;
    }

    public int getState() {
        return this.state;
    }
}
