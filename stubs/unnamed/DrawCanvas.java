// Stand-in for Compose UI's Canvas (AndroidCanvas) over an android.graphics.Canvas.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        this.canvas.save();
    }

    public void restore() {
        this.canvas.restore();
    }

    /** Concatenates a 4x4 column-major Compose matrix as the platform's 3x3 matrix. */
    public void concat(float[] m) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        this.canvas.concat(matrix);
    }

    public void clipPath(Path path) {
        this.canvas.clipPath(path);
    }
}
