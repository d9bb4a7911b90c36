// Stand-in for Compose UI's DrawContext: size, canvas and transform of a draw scope.
package unnamed;

public class DrawState {
    public long size;
    public DrawCanvas canvas;
    public Object owner;

    public DrawState(long size, DrawCanvas canvas) {
        this.size = size;
        this.canvas = canvas;
        this.owner = new TransformHolder(this);
    }

    /** The size, restored with the canvas by StringFormat.restore. */
    public long snapshot() {
        return this.size;
    }

    public DrawCanvas canvas() {
        return this.canvas;
    }
}
