// Stand-in for Compose UI's ModifierNodeElement: creates a node and updates it with the element's values.
package unnamed;

public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
