// Stand-in for Compose UI's Shape (the outline a layer, background or border is drawn with).
package unnamed;

public interface ShapeSpec {
}
