// Stand-in for Compose UI's List<PathNode>.toPath: replays the path commands into a platform path.
package unnamed;

import android.graphics.Path;
import java.util.List;

public final class PathNodeConverter {
    private PathNodeConverter() {
    }

    public static Path toPath(List nodes, Path target) {
        target.rewind();
        float currentX = 0.0f;
        float currentY = 0.0f;
        float controlX = 0.0f;
        float controlY = 0.0f;
        Object previous = null;
        // Only MoveTo and ReflectiveQuadTo are drawn and other commands are skipped; Compose's
        // toPath draws every PathNode kind and also reflects after a QuadTo.
        for (int i = 0; i < nodes.size(); i++) {
            Object node = nodes.get(i);
            if (node instanceof MoveTo) {
                MoveTo move = (MoveTo) node;
                currentX = move.x;
                currentY = move.y;
                target.moveTo(currentX, currentY);
            } else if (node instanceof ReflectiveQuadTo) {
                ReflectiveQuadTo quad = (ReflectiveQuadTo) node;
                // The control point is the previous quad's control point reflected about the current point.
                if (previous instanceof ReflectiveQuadTo) {
                    controlX = 2.0f * currentX - controlX;
                    controlY = 2.0f * currentY - controlY;
                } else {
                    controlX = currentX;
                    controlY = currentY;
                }
                target.quadTo(controlX, controlY, quad.x, quad.y);
                currentX = quad.x;
                currentY = quad.y;
            }
            previous = node;
        }
        return target;
    }
}
