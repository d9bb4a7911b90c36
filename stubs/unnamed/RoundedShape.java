// Stand-in for Compose foundation's RoundedCornerShape with one corner radius (dp).
package unnamed;

public final class RoundedShape implements ShapeSpec {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
