// Stand-in for Compose UI's DrawScope.drawOutline extension.
package unnamed;

public final class DrawUtils {
    private DrawUtils() {
    }

    public static void drawOutline(DrawScope scope, ShapeSpec shape) {
        scope.drawOutline(shape);
    }
}
