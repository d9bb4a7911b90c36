// Stand-in for androidx.compose.ui.unit.IntRect: an integer rectangle by its four edges.
package unnamed;

public final class Frame {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Frame(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
