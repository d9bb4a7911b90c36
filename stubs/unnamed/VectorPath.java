// Stand-in for Compose UI's vector PathComponent: the fill and stroke brushes a group's tint check reads.
package unnamed;

public abstract class VectorPath extends VNode {
    public Brush fill;
    public Brush stroke;
}
